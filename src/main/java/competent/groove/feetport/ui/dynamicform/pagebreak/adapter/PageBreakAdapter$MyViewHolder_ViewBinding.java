/*
 * Binds the views of one page-break row to the fields of PageBreakAdapter.MyViewHolder. The
 * constructor looks up each view in the row by its resource id and stores it in the matching
 * holder field. Each lookup fails at once if the id is missing or the view has the wrong type, so
 * a layout change surfaces when the row is created rather than later as a null field. unbind
 * clears nothing, so the holder keeps its view references afterwards.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class PageBreakAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind in the MyViewHolder constructor reaches this constructor, which finds the
     * holder class name plus _ViewBinding. Each quoted description is used only to build the error
     * message when a lookup fails.
     */
    public PageBreakAdapter$MyViewHolder_ViewBinding(PageBreakAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.page_name = Utils.findRequiredViewAsType(view, R.id.text_page_name, "field 'page_name'", TextView.class);
        myViewHolder.page_info = Utils.findRequiredViewAsType(view, R.id.text_page_info, "field 'page_info'", TextView.class);
        myViewHolder.lnr_wrapperLayout = Utils.findRequiredViewAsType(view, R.id.lnr_wrapperLayout, "field 'lnr_wrapperLayout'", LinearLayout.class);
        myViewHolder.lnr_layout_card_child = Utils.findRequiredViewAsType(view, R.id.lnr_layout_card_child, "field 'lnr_layout_card_child'", LinearLayout.class);
        myViewHolder.ic_lock = Utils.findRequiredViewAsType(view, R.id.ic_lock, "field 'ic_lock'", MaterialIconView.class);
        myViewHolder.ic_validate = Utils.findRequiredViewAsType(view, R.id.ic_validate, "field 'ic_validate'", ImageView.class);
        myViewHolder.imagesLayout = Utils.findRequiredViewAsType(view, R.id.imagesLayout, "field 'imagesLayout'", LinearLayout.class);
        myViewHolder.progressBar_completeness = Utils.findRequiredViewAsType(view, R.id.progressBar_completeness, "field 'progressBar_completeness'", ProgressBar.class);
        myViewHolder.text_completed_percentage = Utils.findRequiredViewAsType(view, R.id.text_completed_percentage, "field 'text_completed_percentage'", TextView.class);
        myViewHolder.lnr_text = Utils.findRequiredViewAsType(view, R.id.lnr_text, "field 'lnr_text'", LinearLayout.class);
        myViewHolder.lnr_image = Utils.findRequiredViewAsType(view, R.id.lnr_image, "field 'lnr_image'", LinearLayout.class);
        // The signature row's id is lnr_signature while the field is lnr_sign, so renaming either
        // one means updating this line.
        myViewHolder.lnr_sign = Utils.findRequiredViewAsType(view, R.id.lnr_signature, "field 'lnr_sign'", LinearLayout.class);
        myViewHolder.lnr_collection = Utils.findRequiredViewAsType(view, R.id.lnr_collection, "field 'lnr_collection'", LinearLayout.class);
        myViewHolder.lnr_location = Utils.findRequiredViewAsType(view, R.id.lnr_location, "field 'lnr_location'", LinearLayout.class);
        myViewHolder.signature = Utils.findRequiredViewAsType(view, R.id.signature, "field 'signature'", TextView.class);
        myViewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        myViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", TextView.class);
        myViewHolder.collection = Utils.findRequiredViewAsType(view, R.id.collection, "field 'collection'", TextView.class);
        myViewHolder.location = Utils.findRequiredViewAsType(view, R.id.location, "field 'location'", TextView.class);
    }

    /**
     * With an empty body, the holder's fields still point at the row views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
