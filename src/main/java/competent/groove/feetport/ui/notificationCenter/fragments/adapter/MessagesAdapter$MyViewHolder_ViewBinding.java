/*
 * Fills the seven view fields of a MessagesAdapter row holder by id from its inflated row view,
 * using ButterKnife's required lookups.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MessagesAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * No reference to the holder is kept, so unbind has nothing to clear. Each lookup throws if
     * its id is absent or the view's type differs from the field.
     */
    public MessagesAdapter$MyViewHolder_ViewBinding(MessagesAdapter.MyViewHolder target, View source) {
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.text_heading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'text_heading'", TextView.class);
        target.text_sub_heading = Utils.findRequiredViewAsType(source, R.id.text_sub_heading, "field 'text_sub_heading'", TextView.class);
        // The adapter shows or hides ic_image and ic_link depending on whether the notification
        // has an image or a link.
        target.ic_image = Utils.findRequiredViewAsType(source, R.id.ic_image, "field 'ic_image'", MaterialIconView.class);
        target.ic_link = Utils.findRequiredViewAsType(source, R.id.ic_link, "field 'ic_link'", MaterialIconView.class);
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.lnr_layot = Utils.findRequiredViewAsType(source, R.id.lnr_layot, "field 'lnr_layot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
