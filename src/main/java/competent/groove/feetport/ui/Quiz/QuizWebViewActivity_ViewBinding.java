package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

/**
 * Finds the WebView, timer text and toolbar by id. The layout must already be inflated when this
 * runs.
 */
public class QuizWebViewActivity_ViewBinding implements Unbinder {
  public QuizWebViewActivity_ViewBinding(QuizWebViewActivity target, View view) {
    target.webView = c.c(view, R.id.webView, "field 'webView'", WebView.class);
    target.textview_timer = c.c(view, R.id.textview_timer, "field 'textview_timer'", TextView.class);
    target.toolbar = c.c(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
