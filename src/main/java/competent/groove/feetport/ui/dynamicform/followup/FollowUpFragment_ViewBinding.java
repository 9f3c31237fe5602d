/*
 * Looks up the follow-up LinearLayout by id in the inflated view and stores it in the fragment.
 * The lookup throws if the view is absent or is not a LinearLayout, and unbind releases nothing.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FollowUpFragment_ViewBinding implements Unbinder {
    public FollowUpFragment_ViewBinding(FollowUpFragment followUpFragment, View view) {
        followUpFragment.lnr_follow_up_layout = Utils.findRequiredViewAsType(view, R.id.lnr_follow_up_layout, "field 'lnr_follow_up_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
