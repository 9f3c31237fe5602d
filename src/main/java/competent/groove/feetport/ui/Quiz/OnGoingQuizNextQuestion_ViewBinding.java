package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import competent.groove.feetport.R;

/**
 * Connects layout views to the activity's fields. The notification button's clicks are routed to
 * onClick.
 */
public class OnGoingQuizNextQuestion_ViewBinding implements Unbinder {
  public OnGoingQuizNextQuestion_ViewBinding(final OnGoingQuizNextQuestion target, View source) {
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_date = c.c(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_message = c.c(source, R.id.text_message, "field 'text_message'", TextView.class);
    View view;
    // The button view is fetched once and used for both the typed field and the click listener,
    // which forwards the click to target.onClick.
    view = c.b(source, R.id.btn_action_notification, "field 'btn_action_notification' and method 'onClick'");
    target.btn_action_notification = c.a(view, R.id.btn_action_notification, "field 'btn_action_notification'", Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
