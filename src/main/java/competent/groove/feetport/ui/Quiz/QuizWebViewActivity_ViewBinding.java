/*
 * Finds the web view, timer text and toolbar by id in the given root and stores them in the
 * activity's bound fields. findRequiredViewAsType throws when an id is missing or the view has
 * another type. unbind() leaves the fields set.
 */
package competent.groove.feetport.ui.Quiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class QuizWebViewActivity_ViewBinding implements Unbinder {
  public QuizWebViewActivity_ViewBinding(QuizWebViewActivity target, View view) {
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    target.textview_timer = Utils.findRequiredViewAsType(view, R.id.textview_timer, "field 'textview_timer'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
