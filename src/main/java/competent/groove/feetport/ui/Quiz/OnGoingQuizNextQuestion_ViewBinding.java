/*
 * Attaches OnGoingQuizNextQuestion to its layout. The constructor finds the toolbar, the two text
 * views and the notification button inside the given root view, assigns them to the activity's
 * fields and forwards button clicks to onClick. A missing id, or a view of another type, makes the
 * lookup throw.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class OnGoingQuizNextQuestion_ViewBinding implements Unbinder {
  public OnGoingQuizNextQuestion_ViewBinding(final OnGoingQuizNextQuestion target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_action_notification, "field 'btn_action_notification' and method 'onClick'");
    target.btn_action_notification = Utils.castView(view, R.id.btn_action_notification, "field 'btn_action_notification'", Button.class);
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fields keep their view references and the click listener stays
   * attached.
   */
  @Override
  public void unbind() {
  }
}
