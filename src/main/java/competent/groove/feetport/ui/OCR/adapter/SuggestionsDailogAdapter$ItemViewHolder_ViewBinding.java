/*
 * Links a suggestion row holder to its one text view, found by id in the row view. It throws if
 * that view is missing or of another type.
 */
package competent.groove.feetport.ui.OCR.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SuggestionsDailogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SuggestionsDailogAdapter$ItemViewHolder_ViewBinding(SuggestionsDailogAdapter.ItemViewHolder target,
      View source) {
    target.text_suggestion = Utils.findRequiredViewAsType(source, R.id.text_suggestion, "field 'text_suggestion'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
