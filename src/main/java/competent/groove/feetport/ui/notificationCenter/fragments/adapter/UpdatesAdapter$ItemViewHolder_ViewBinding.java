/*
 * Binds the five views of an UpdatesAdapter item row to the holder's fields by id: the image, the
 * time, the description, the link button and the image wrapper.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpdatesAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * No reference to the holder is kept, so unbind has nothing to clear. The btn_link field is
     * bound from the btn_open_link id, and every lookup throws if its view is absent or of another
     * type.
     */
    public UpdatesAdapter$ItemViewHolder_ViewBinding(UpdatesAdapter.ItemViewHolder target, View source) {
        target.ic_image_view = Utils.findRequiredViewAsType(source, R.id.ic_image_view, "field 'ic_image_view'", ImageView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.text_description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'text_description'", TextView.class);
        target.btn_link = Utils.findRequiredViewAsType(source, R.id.btn_open_link, "field 'btn_link'", Button.class);
        target.rel_ic_wrapper = Utils.findRequiredViewAsType(source, R.id.rel_ic_wrapper, "field 'rel_ic_wrapper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
