/*
 * Links a suggestions-dialog header holder to its title text and its icon by finding both by id in
 * the header view. It throws when the holder is built if either view is missing or of another
 * type.
 */
package competent.groove.feetport.ui.OCR.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SuggestionsDailogAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public SuggestionsDailogAdapter$HeaderViewHolder_ViewBinding(SuggestionsDailogAdapter.HeaderViewHolder target,
      View source) {
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.header_icon = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'header_icon'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
  }
}
