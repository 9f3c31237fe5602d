/*
 * ButterKnife binding for the row holder that resolves the card and name views from the item view
 * and assigns them to the holder's fields.
 */
package competent.groove.feetport.ui.dashboard.analysis.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AnalysisRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AnalysisRecyclerAdapter$MyViewHolder_ViewBinding(AnalysisRecyclerAdapter$MyViewHolder target,
      View source) {
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  /**
   * Fields are not cleared here, so they keep pointing at the row's views.
   */
  public void unbind() {
  }
}
