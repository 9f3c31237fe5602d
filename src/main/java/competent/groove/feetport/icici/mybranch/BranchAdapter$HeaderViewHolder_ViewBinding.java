/*
 * Finds the header's title text view in source and stores it in the holder; the lookup throws if
 * the view is absent or is not a TextView.
 */
package competent.groove.feetport.icici.mybranch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class BranchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public BranchAdapter$HeaderViewHolder_ViewBinding(BranchAdapter.HeaderViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
