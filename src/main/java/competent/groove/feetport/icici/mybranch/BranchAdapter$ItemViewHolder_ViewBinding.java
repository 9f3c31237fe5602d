/*
 * Finds the card view in source by its id and assigns it to the holder's cardView field, throwing
 * if it is missing or is not a CardView.
 */
package competent.groove.feetport.icici.mybranch;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class BranchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public BranchAdapter$ItemViewHolder_ViewBinding(BranchAdapter.ItemViewHolder target, View source) {
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
