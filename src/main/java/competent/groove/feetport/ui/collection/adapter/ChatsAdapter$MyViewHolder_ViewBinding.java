/*
 * Binds the six views of one chat_threads row to the fields of ChatsAdapter.MyViewHolder, whose
 * constructor reaches this through ButterKnife.bind.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ChatsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if the id is absent from the row or the view has another type, so
   * the layout and the holder fields must change together.
   */
  public ChatsAdapter$MyViewHolder_ViewBinding(ChatsAdapter.MyViewHolder target, View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  /**
   * Releases nothing; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
