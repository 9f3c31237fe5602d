/*
 * Connects the fragment's list and its two floating buttons to views found in an inflated layout,
 * and clears them again on unbind. The target is kept so unbind can null the same three fields.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class PageBreakFragment_ViewBinding implements
    Unbinder {
  private PageBreakFragment target;

  public PageBreakFragment_ViewBinding(PageBreakFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or its view has another type, and the
    // quoted field name appears in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source,
        R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fabNext = Utils.findRequiredViewAsType(source, R.id.fabNext,
        "field 'fabNext'", FloatingActionButton.class);
    target.fabPrevious = Utils.findRequiredViewAsType(source,
        R.id.fabPrevious, "field 'fabPrevious'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PageBreakFragment target = this.target;
    // Any later unbind call returns here, because the first call clears target.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.fabNext = null;
    target.fabPrevious = null;
  }
}
