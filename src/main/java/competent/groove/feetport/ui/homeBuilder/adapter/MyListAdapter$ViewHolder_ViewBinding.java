/*
 * Carries out the view lookups for MyListAdapter$ViewHolder. The constructor finds each id in
 * source and stores the typed view in the matching field of target. Utils.findRequiredViewAsType
 * fails with a message naming the field when the id is missing or the view is of another type.
 * unbind does nothing.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyListAdapter$ViewHolder_ViewBinding(MyListAdapter$ViewHolder target, View source) {
    // Each lookup casts to the declared field type, so changing a field's type in the holder means
    // changing it here as well.
    target.rcyAccordionChild = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilderAccordionChild, "field 'rcyAccordionChild'", RecyclerView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtDiff = Utils.findRequiredViewAsType(source, R.id.txtDiff, "field 'txtDiff'", TextView.class);
    target.top_lable = Utils.findRequiredViewAsType(source, R.id.top_lable, "field 'top_lable'", TextView.class);
    target.cardViewChild = Utils.findRequiredViewAsType(source, R.id.cardViewChild, "field 'cardViewChild'", CardView.class);
    target.uHorizontalLinerLayout = Utils.findRequiredViewAsType(source, R.id.uHorizontalLinerLayout, "field 'uHorizontalLinerLayout'", LinearLayout.class);
  }

  /**
   * The fields are not cleared, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
