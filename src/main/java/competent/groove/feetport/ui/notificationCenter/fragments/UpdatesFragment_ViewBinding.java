/*
 * Binds the views of an UpdatesFragment layout to the fragment's fields with ButterKnife, then
 * clears them again on unbind. The constructor looks up each view by id in the source view and
 * casts it to the field's type, and it keeps the target so that unbind can null those same fields.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpdatesFragment_ViewBinding implements Unbinder {

    private UpdatesFragment target;

    /**
     * Each lookup is required, so a missing id or a view of another type makes
     * findRequiredViewAsType throw instead of leaving the field null.
     */
    public UpdatesFragment_ViewBinding(UpdatesFragment target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    }

    /**
     * Clears the bound view references so the fragment does not keep them after unbind.
     */
    @Override
    public void unbind() {
        UpdatesFragment target = this.target;
        // A second call finds target already null and returns, so unbinding twice does nothing
        // more.
        if (target == null) return;
        this.target = null;

        target.recyclerview = null;
        target.lnr_empty_wrapper = null;
        target.ic_empty_image = null;
        target.text_empty_title = null;
        target.text_empty_subtitle = null;
    }
}
