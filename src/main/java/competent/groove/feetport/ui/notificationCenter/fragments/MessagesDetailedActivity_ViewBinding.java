/*
 * Finds the toolbar and RecyclerView in the source view by id and assigns them to the activity. A
 * missing or mistyped view makes findRequiredViewAsType throw.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MessagesDetailedActivity_ViewBinding implements Unbinder {
  public MessagesDetailedActivity_ViewBinding(MessagesDetailedActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source,R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  /**
   * Leaves the bound fields assigned; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
