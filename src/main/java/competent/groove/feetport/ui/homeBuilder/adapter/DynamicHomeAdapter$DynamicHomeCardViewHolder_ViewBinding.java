/*
 * Assigns the nine view fields of DynamicHomeAdapter$DynamicHomeCardViewHolder by looking each id
 * up in the source view. The holder's constructor reaches this class through ButterKnife.bind.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class DynamicHomeAdapter$DynamicHomeCardViewHolder_ViewBinding implements Unbinder {
  public DynamicHomeAdapter$DynamicHomeCardViewHolder_ViewBinding(DynamicHomeAdapter$DynamicHomeCardViewHolder target,
      View source) {
    // Each lookup throws if its id is absent from source or the view has another type, and the
    // quoted field name appears in the error. Lookups run in this order, so the first failing id
    // stops the ones after it.
    target.lnrBg = Utils.findRequiredViewAsType(source, R.id.lnrBg, "field 'lnrBg'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardHomeBuilderCustomer, "field 'cardView'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.btnShowAll = Utils.findRequiredViewAsType(source, R.id.btnShowAll, "field 'btnShowAll'", Button.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.uDetailText, "field 'detailText'", TextView.class);
    target.BottomLayout = Utils.findRequiredViewAsType(source, R.id.uBottomLayout, "field 'BottomLayout'", LinearLayout.class);
    target.lnrContact = Utils.findRequiredViewAsType(source, R.id.lnrContact, "field 'lnrContact'", LinearLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
  }

  /**
   * Nothing is released here; the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
