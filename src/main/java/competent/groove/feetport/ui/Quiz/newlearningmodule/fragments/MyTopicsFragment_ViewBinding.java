/*
 * Looks up MyTopicsFragment's views in an inflated layout, assigns them to its fields, and wires
 * the see_all button to the fragment's onClick through a debouncing listener. unbind undoes all of
 * this.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MyTopicsFragment_ViewBinding implements Unbinder {
  private MyTopicsFragment target;

  private View seeAllView;

  public MyTopicsFragment_ViewBinding(MyTopicsFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in the error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.latest_recyclerview = Utils.findRequiredViewAsType(source, R.id.latest_recyclerview, "field 'latest_recyclerview'", RecyclerView.class);
    target.folder_header_title = Utils.findRequiredViewAsType(source, R.id.folder_header_title, "field 'folder_header_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.see_all, "field 'see_all' and method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    seeAllView = view;
    target.see_all = Utils.castView(view, R.id.see_all, "field 'see_all'", Button.class);
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, then calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.folder_header_title1 = Utils.findRequiredViewAsType(source, R.id.folder_header_title1, "field 'folder_header_title1'", TextView.class);
  }

  public void unbind() {
    MyTopicsFragment target = this.target;
    // A second unbind finds target null and returns, so unbinding twice has no further effect.
    if (target == null) {
      return;
    }
    this.target = null;

    target.recyclerview = null;
    target.latest_recyclerview = null;
    target.folder_header_title = null;
    target.see_all = null;
    target.folder_header_title1 = null;

    if (seeAllView != null) {
      seeAllView.setOnClickListener(null);
      seeAllView = null;
    }
  }
}
