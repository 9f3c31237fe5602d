/*
 * ButterKnife binding that looks up three views under the fragment's inflated root and stores them
 * in the fragment's fields.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class GraphsFragment_ViewBinding implements Unbinder {
  public GraphsFragment_ViewBinding(GraphsFragment target, View source) {
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the message names the field.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.graphs_text = Utils.findRequiredViewAsType(source, R.id.graphs_text, "field 'graphs_text'", TextView.class);
    target.contianer_layout = Utils.findRequiredViewAsType(source, R.id.contianer_layout, "field 'contianer_layout'", LinearLayout.class);
  }

  /**
   * Empty, so the fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
