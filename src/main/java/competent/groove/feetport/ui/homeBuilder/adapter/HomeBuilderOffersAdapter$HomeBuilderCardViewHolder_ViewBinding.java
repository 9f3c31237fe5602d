/*
 * Fills four card holder fields from the source view: the lnrOffer LinearLayout, the imgArrow
 * ImageView, mShareList from the view with id uShareList, and mBottomLayout from uBottomLayout.
 * Every lookup is required and type checked, so a missing or mistyped view fails in the
 * constructor. Unbind clears nothing.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderOffersAdapter$HomeBuilderCardViewHolder_ViewBinding implements Unbinder {
  public HomeBuilderOffersAdapter$HomeBuilderCardViewHolder_ViewBinding(
      HomeBuilderOffersAdapter.HomeBuilderCardViewHolder target, View source) {
    target.lnrOffer = Utils.findRequiredViewAsType(source, R.id.lnrOffer, "field 'lnrOffer'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.mShareList = Utils.findRequiredViewAsType(source, R.id.uShareList, "field 'mShareList'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.uBottomLayout, "field 'mBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
