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

/**
 * Several field names differ from their view ids. cardView maps to cardHomeBuilderCustomer,
 * detailText to uDetailText, and BottomLayout to uBottomLayout, so renaming a layout id means
 * editing this mapping.
 */
public class DynamicHomeAdapter$DynamicHomeCardViewHolder_ViewBinding implements Unbinder {
  public DynamicHomeAdapter$DynamicHomeCardViewHolder_ViewBinding(DynamicHomeAdapter$DynamicHomeCardViewHolder target,
      View source) {
    target.lnrBg = butterknife.b.c.c(source, R.id.lnrBg, "field 'lnrBg'", LinearLayout.class);
    target.cardView = butterknife.b.c.c(source, R.id.cardHomeBuilderCustomer, "field 'cardView'", CardView.class);
    target.icon = butterknife.b.c.c(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txtTitle = butterknife.b.c.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.btnShowAll = butterknife.b.c.c(source, R.id.btnShowAll, "field 'btnShowAll'", Button.class);
    target.detailText = butterknife.b.c.c(source, R.id.uDetailText, "field 'detailText'", TextView.class);
    target.BottomLayout = butterknife.b.c.c(source, R.id.uBottomLayout, "field 'BottomLayout'", LinearLayout.class);
    target.lnrContact = butterknife.b.c.c(source, R.id.lnrContact, "field 'lnrContact'", LinearLayout.class);
    target.tagContainer = butterknife.b.c.c(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
  }

}
