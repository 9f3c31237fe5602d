/*
 * Looks up the activity's toolbar and three floating buttons in the given view and assigns them to
 * its fields. unbind has an empty body, so the fields keep their views after it is called.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class PageFormActivity_ViewBinding implements
    Unbinder {
  public PageFormActivity_ViewBinding(PageFormActivity target, View source) {
    // Each lookup throws if its id is missing or its view has another type, and the quoted field
    // name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
        "field 'toolbar'", Toolbar.class);
    target.fabComment = Utils.findRequiredViewAsType(source, R.id.fabComment,
        "field 'fabComment'", FloatingActionButton.class);
    target.fabNext = Utils.findRequiredViewAsType(source, R.id.fabNext,
        "field 'fabNext'", FloatingActionButton.class);
    target.fabPrevious = Utils.findRequiredViewAsType(source, R.id.fabPrevious,
        "field 'fabPrevious'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
