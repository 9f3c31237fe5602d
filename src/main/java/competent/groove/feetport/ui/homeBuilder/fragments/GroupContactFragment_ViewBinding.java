/*
 * Looks up the RecyclerView with id rcyGroupContact in the given root view and stores it in the
 * fragment's field; findRequiredViewAsType throws if the view is missing or of another type.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class GroupContactFragment_ViewBinding implements Unbinder {
  public GroupContactFragment_ViewBinding(GroupContactFragment target, View source) {
    target.rcyGroupContact = Utils.findRequiredViewAsType(source, R.id.rcyGroupContact, "field \'rcyGroupContact\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
