/*
 * Looks up the toolbar, date and message views by id in the given root and stores them in the
 * activity's bound fields. A missing id or a wrong view type makes findRequiredViewAsType throw.
 * unbind() clears nothing.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class QuizSubmissionActivity_ViewBinding implements Unbinder {
  public QuizSubmissionActivity_ViewBinding(QuizSubmissionActivity target, View view) {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_date = Utils.findRequiredViewAsType(view, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(view, R.id.text_message, "field 'text_message'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
