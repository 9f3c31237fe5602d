/*
 * Fills the accordion row holder's nested RecyclerView, header and arrow fields from the row view,
 * matching each field to a layout id.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderAccordionParentAdapter$HomeBuilderAccViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws, naming the field, if its id is absent from source or the view found is
     * of another type.
     */
    public HomeBuilderAccordionParentAdapter$HomeBuilderAccViewHolder_ViewBinding(HomeBuilderAccordionParentAdapter$HomeBuilderAccViewHolder target, View source) {
        target.rcyHomeBuilderAnalyticsChild = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilderAnalyticsChild, "field 'rcyHomeBuilderAnalyticsChild'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.uHeader, "field 'header'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imageview'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
