/*
 * Wires the learning screen's views into a QuizLearningActivity: each field is looked up by id in
 * source, and start_quiz also gets a click listener that forwards to the activity's onClick. All
 * lookups are required, so a missing id or a view of the wrong class makes construction fail.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class QuizLearningActivity_ViewBinding implements Unbinder {
  public QuizLearningActivity_ViewBinding(final QuizLearningActivity target, View source) {
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
    // start_quiz is found first as a plain View so the same object can be cast into the field and
    // given the listener. DebouncingOnClickListener ignores further clicks until the main thread
    // runs its re-enable post, so a fast double tap opens the question screen once.
    view = Utils.findRequiredView(source, R.id.start_quiz, "field 'start_quiz' and method 'onClick'");
    target.start_quiz = Utils.castView(view, R.id.start_quiz, "field 'start_quiz'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field lnr_empty_wrapper is bound to the id lnr_wrapper_empty_screens; the names differ,
    // so a rename must keep this pair matched.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
