/*
 * Binds the four views of one profile row in UserProfileRecycleAdapter.ItemViewHolder by id: the
 * value text, hint text, icon and row wrapper.
 */
package competent.groove.feetport.ui.userprofile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class UserProfileRecycleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UserProfileRecycleAdapter$ItemViewHolder_ViewBinding(UserProfileRecycleAdapter.ItemViewHolder target,
      View source) {
    // text_name reads from text_value and text_hint_label from text_hint; the adapter writes the
    // names list into the first and the hints list into the second.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text_name'", TextView.class);
    target.text_hint_label = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'text_hint_label'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", MaterialIconView.class);
    target.liner_row_wrapper = Utils.findRequiredViewAsType(source, R.id.liner_row_wrapper, "field 'liner_row_wrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
