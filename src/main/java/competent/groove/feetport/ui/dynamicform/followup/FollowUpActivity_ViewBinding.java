/*
 * Binds the activity's container LinearLayout and Toolbar from the given root view as soon as it
 * is constructed. Either lookup throws if its id is missing or the view has a different type.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FollowUpActivity_ViewBinding implements Unbinder {
    public FollowUpActivity_ViewBinding(FollowUpActivity followUpActivity, View view) {
        followUpActivity.containerLayout = Utils.findRequiredViewAsType(view, R.id.lnr_layout_main_container, "field 'containerLayout'", LinearLayout.class);
        followUpActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * unbind leaves both fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
