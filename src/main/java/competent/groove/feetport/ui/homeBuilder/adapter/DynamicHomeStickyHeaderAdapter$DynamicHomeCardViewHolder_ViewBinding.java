/*
 * Fills each view field of the card view holder by finding the view with the matching resource id
 * inside the given row view and checking that it is the expected widget type. It writes directly
 * to the holder's package-private fields, so it must stay in the same package as the holder.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import competent.groove.feetport.R;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: if an id is absent from the row layout or its view has another
     * type, the ButterKnife utility throws instead of leaving the field null. The quoted field
     * name is used only in that error message.
     */
    public DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder_ViewBinding(DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder dynamicHomeCardViewHolder, View view) {
        dynamicHomeCardViewHolder.lnrBg = Utils.findRequiredViewAsType(view, R.id.lnrBg, "field 'lnrBg'", LinearLayout.class);
        dynamicHomeCardViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardHomeBuilderCustomer, "field 'cardView'", CardView.class);
        dynamicHomeCardViewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        dynamicHomeCardViewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        dynamicHomeCardViewHolder.btnShowAll = Utils.findRequiredViewAsType(view, R.id.btnShowAll, "field 'btnShowAll'", Button.class);
        dynamicHomeCardViewHolder.detailText = Utils.findRequiredViewAsType(view, R.id.uDetailText, "field 'detailText'", TextView.class);
        dynamicHomeCardViewHolder.BottomLayout = Utils.findRequiredViewAsType(view, R.id.uBottomLayout, "field 'BottomLayout'", LinearLayout.class);
        dynamicHomeCardViewHolder.lnrContact = Utils.findRequiredViewAsType(view, R.id.lnrContact, "field 'lnrContact'", LinearLayout.class);
        dynamicHomeCardViewHolder.tagContainer = Utils.findRequiredViewAsType(view, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
    }

    /**
     * Releases nothing, so the holder keeps its view references after this call.
     */
    @Override
    public void unbind() {

    }
}
