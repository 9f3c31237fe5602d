/*
 * Binds LoginActivity's layout views to its fields in the constructor. The web view, progress bar,
 * back image and toolbar are each looked up by id under the given root view. The back image also
 * gets a click listener that calls loginActivity.onClick(). unbind is empty, so the fields and the
 * listener stay set after unbinding.
 */
package competent.groove.feetport.ui.userlogin;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
        // name in the message.
        loginActivity.webview = Utils.findRequiredViewAsType(view, R.id.webview_login, "field 'webview'", WebView.class);
        loginActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_login, "field 'progressBar'", ProgressBar.class);
        // The back view is fetched once as a plain View, so the same reference can be both cast
        // into the field and given the listener.
        View viewB = Utils.findRequiredView(view, R.id.back_iv, "field 'back_iv' and method 'onClick'");
        loginActivity.back_iv = Utils.castView(viewB, R.id.back_iv, "field 'back_iv'", ImageView.class);
        // The debouncing listener drops rapid repeat taps, so onClick is not run twice for one
        // quick double tap.
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onClick();
            }
        });
        loginActivity.toolbarLogin = Utils.findRequiredViewAsType(view, R.id.toolbarLogin, "field 'toolbarLogin'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
