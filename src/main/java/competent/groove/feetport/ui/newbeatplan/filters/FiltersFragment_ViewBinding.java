/*
 * Binds FiltersFragment's contact label, collection switch and filter list from a root view, and
 * each lookup throws if its id is missing or has the wrong class.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;
    target.text_contact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'text_contact'", TextView.class);
    target.switch_contact = Utils.findRequiredViewAsType(source, R.id.switch_contact, "field 'switch_contact'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  /**
   * Clears the three view fields so the old view hierarchy is no longer referenced.
   */
  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // Because this.target is cleared first, a second call returns here.
    if (target == null) return;
    this.target = null;

    target.text_contact = null;
    target.switch_contact = null;
    target.recyclerview = null;
  }
}
