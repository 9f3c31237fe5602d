/*
 * For each of the four buttons it finds the view, casts it into the matching field and attaches a
 * DebouncingOnClickListener that forwards to onClick. One local view variable is reused, so each
 * listener goes onto the view looked up just before it. The debouncing means a burst of quick taps
 * does not start CardViewActivity once per tap.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderActivity_ViewBinding implements Unbinder {
  public HomeBuilderActivity_ViewBinding(final HomeBuilderActivity target,
      View source) {
    View view;
    // A required lookup: if the id is missing, it throws with a message naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.btnCardView, "field 'btnCardView' and method 'onClick'");
    // Throws if the view found is not a Button.
    target.btnCardView = Utils.castView(view, R.id.btnCardView, "field 'btnCardView'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The listener passes the
        // clicked view on, so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnalyatics, "field 'btnAnalyatics' and method 'onClick'");
    target.btnAnalyatics = Utils.castView(view, R.id.btnAnalyatics, "field 'btnAnalyatics'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccordion, "field 'btnAccordion' and method 'onClick'");
    target.btnAccordion = Utils.castView(view, R.id.btnAccordion, "field 'btnAccordion'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnListView, "field 'btnListView' and method 'onClick'");
    target.btnListView = Utils.castView(view, R.id.btnListView, "field 'btnListView'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
