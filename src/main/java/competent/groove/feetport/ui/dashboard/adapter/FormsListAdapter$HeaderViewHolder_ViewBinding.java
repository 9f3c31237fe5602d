/*
 * Binds the views of one sticky forms-list header to the fields of
 * FormsListAdapter.HeaderViewHolder so the adapter can restyle each section's header.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs its constructor
 * once per inflated header.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FormsListAdapter$HeaderViewHolder_ViewBinding implements Unbinder{
    /**
     * Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
     * from the layout or the view has another type.
     */
    public FormsListAdapter$HeaderViewHolder_ViewBinding(FormsListAdapter.HeaderViewHolder target, View source){
        target.text_single_header = Utils.findRequiredViewAsType(source, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
        target.layout_header_text = Utils.findRequiredViewAsType(source, R.id.layout_header_text, "field 'layout_header_text'", LinearLayout.class);
        target.text_active = Utils.findRequiredViewAsType(source, R.id.text_active, "field 'text_active'", TextView.class);
        target.lnr_header_layout = Utils.findRequiredViewAsType(source, R.id.lnr_header_layout, "field 'lnr_header_layout'", LinearLayout.class);
    }
    @Override
    public void unbind(){}
}
