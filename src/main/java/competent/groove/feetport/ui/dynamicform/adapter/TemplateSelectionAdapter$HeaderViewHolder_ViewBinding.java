/*
 * Binds the header text and icon views of TemplateSelectionAdapter.HeaderViewHolder from the
 * inflated header layout. Both lookups are required, so a layout missing either id fails at bind
 * time, and the quoted field name appears in the error.
 */
package competent.groove.feetport.ui.dynamicform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class TemplateSelectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public TemplateSelectionAdapter$HeaderViewHolder_ViewBinding(
      TemplateSelectionAdapter.HeaderViewHolder target, View source) {
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.header_icon = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'header_icon'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
  }
}
