/*
 * Binds LanguageActivity's toolbar and its two language TextViews from the given root view, and
 * routes clicks on both labels to the activity's onClick. A missing or wrongly typed view makes
 * the Utils lookups throw, naming the field or method that needed it.
 */
package competent.groove.feetport.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view found once here is both stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.lanuage_english, "field 'lanuage_english' and method 'onClick'");
    target.lanuage_english = Utils.castView(view, R.id.lanuage_english, "field 'lanuage_english'", TextView.class);
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_hindi, "field 'language_hindi' and method 'onClick'");
    target.language_hindi = Utils.castView(view, R.id.language_hindi, "field 'language_hindi'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
