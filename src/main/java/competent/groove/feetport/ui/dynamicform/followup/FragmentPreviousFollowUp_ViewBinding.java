/*
 * Finds the view with id recyclerview inside the given root view and stores it in the fragment's
 * recyclerview field. ButterKnife's findRequiredViewAsType throws if that view is missing or has
 * another type. unbind is empty, so the field keeps its reference after unbinding.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FragmentPreviousFollowUp_ViewBinding implements Unbinder {
    public FragmentPreviousFollowUp_ViewBinding(FragmentPreviousFollowUp target, View source) {
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'recyclerview\'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
