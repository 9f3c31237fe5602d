/*
 * Binds the single text view of TemplateSelectionAdapter.ItemViewHolder; a layout without
 * text_suggestion fails at bind time, and unbind leaves the field set.
 */
package competent.groove.feetport.ui.dynamicform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class TemplateSelectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public TemplateSelectionAdapter$ItemViewHolder_ViewBinding(
      TemplateSelectionAdapter.ItemViewHolder target, View source) {
    target.text_suggestion = Utils.findRequiredViewAsType(source, R.id.text_suggestion, "field 'text_suggestion'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
