/*
 * Binds the section header's TextView by id for UserProfileRecycleAdapter.HeaderViewHolder.
 */
package competent.groove.feetport.ui.userprofile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UserProfileRecycleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UserProfileRecycleAdapter$HeaderViewHolder_ViewBinding(UserProfileRecycleAdapter.HeaderViewHolder target,
      View source) {
    // A layout without header_id, or with a non-TextView under that id, makes this lookup throw.
    target.text_header = Utils.findRequiredViewAsType(source, R.id.header_id, "field 'text_header'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
