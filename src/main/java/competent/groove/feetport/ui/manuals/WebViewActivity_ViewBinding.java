/*
 * Looks up the web view, toolbar and progress bar in the source view by id and assigns them to the
 * activity's fields. It throws if any of them is missing or has the wrong type. unbind does
 * nothing, so the fields keep their views.
 */
package competent.groove.feetport.ui.manuals;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBarWebView = Utils.findRequiredViewAsType(source, R.id.progressBarWebView, "field 'progressBarWebView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
