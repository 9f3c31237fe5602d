/*
 * Butter Knife binder that fills the view fields of a VideosFragment from an inflated layout and
 * later clears them. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. unbind then drops the fragment reference and nulls exactly the
 * fields the constructor set, so it should run only after construction.
 */
package competent.groove.feetport.ui.manuals.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class VideosFragment_ViewBinding implements Unbinder {
    private VideosFragment target;

    public VideosFragment_ViewBinding(VideosFragment targetFragment, View source) {
        this.target = targetFragment;
        // findRequiredViewAsType throws, naming the field in its message, if the id is not found
        // under source or the view has another type.
        targetFragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The field name and the layout id differ here, and again for text_empty_subtitle, so
        // renaming either side means changing this lookup.
        targetFragment.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        targetFragment.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        targetFragment.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        targetFragment.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VideosFragment targetFragment = this.target;
        // Clearing target before nulling the fields makes a second unbind call return here and do
        // nothing.
        if (targetFragment == null) return;
        this.target = null;

        targetFragment.recyclerview = null;
        targetFragment.lnr_empty_wrapper = null;
        targetFragment.ic_empty_image = null;
        targetFragment.text_empty_title = null;
        targetFragment.text_empty_subtitle = null;
    }
}
