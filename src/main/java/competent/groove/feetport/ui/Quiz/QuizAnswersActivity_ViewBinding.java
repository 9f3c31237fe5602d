/*
 * Binds the answers screen's views onto a QuizAnswersActivity by looking each one up by resource
 * id inside the source view and storing it in the matching field of the target. All the work
 * happens in the constructor in one pass, so the layout must already be inflated into source
 * before it is called. Every lookup is required, so a missing id or a view of the wrong class
 * fails construction instead of leaving a null field behind.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class QuizAnswersActivity_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call throws an IllegalStateException when the id is absent or the
   * view cannot be cast; the quoted field text only names the field in that message.
   */
  public QuizAnswersActivity_ViewBinding(QuizAnswersActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
    target.text_counts = Utils.findRequiredViewAsType(source, R.id.text_counts, "field 'text_counts'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_marks = Utils.findRequiredViewAsType(source, R.id.text_marks, "field 'text_marks'", TextView.class);
    target.layout_answers_wrapper = Utils.findRequiredViewAsType(source, R.id.layout_answers_wrapper, "field 'layout_answers_wrapper'", LinearLayout.class);
    target.text_quiz_name = Utils.findRequiredViewAsType(source, R.id.text_quiz_name, "field 'text_quiz_name'", TextView.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", LinearLayout.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    target.marks_layout = Utils.findRequiredViewAsType(source, R.id.marks_layout, "field 'marks_layout'", LinearLayout.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.text_correct = Utils.findRequiredViewAsType(source, R.id.text_correct, "field 'text_correct'", TextView.class);
    target.text_wrong = Utils.findRequiredViewAsType(source, R.id.text_wrong, "field 'text_wrong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
