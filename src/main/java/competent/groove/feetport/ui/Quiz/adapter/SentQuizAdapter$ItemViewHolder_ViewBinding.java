/*
 * Binds the seven views of a sent-quiz row into the ItemViewHolder's fields when the binding is
 * built, so the adapter's bind step can set text, colours and visibility without further lookups.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SentQuizAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup must succeed: a missing id or a view of another type throws with the quoted field
   * name, so the row layout must hold all seven ids.
   */
  public SentQuizAdapter$ItemViewHolder_ViewBinding(SentQuizAdapter.ItemViewHolder target, View source) {
    target.text_quiz_name = Utils.findRequiredViewAsType(source, R.id.text_quiz_name, "field \'text_quiz_name\'", TextView.class);
    target.text_quiz_date = Utils.findRequiredViewAsType(source, R.id.text_quiz_date, "field \'text_quiz_date\'", TextView.class);
    target.text_quiz_status = Utils.findRequiredViewAsType(source, R.id.text_quiz_status, "field \'text_quiz_status\'", TextView.class);
    target.text_participants = Utils.findRequiredViewAsType(source, R.id.text_participants, "field \'text_participants\'", TextView.class);
    // The adapter puts the row's click listener on layout_wrapper and shows or hides
    // layout_progressbar_wrapper by quiz type.
    target.layout_wrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field \'layout_wrapper\'", LinearLayout.class);
    target.layout_progressbar_wrapper = Utils.findRequiredViewAsType(source, R.id.layout_progressbar_wrapper, "field \'layout_progressbar_wrapper\'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field \'progressbar\'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // No reference to the target is held, so there is nothing to release.
  }
}
