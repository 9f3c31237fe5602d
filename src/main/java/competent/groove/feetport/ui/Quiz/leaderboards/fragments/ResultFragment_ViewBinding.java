/*
 * Looks up the FancyAccordionView with id accodion_view in the given root view and stores it in a
 * ResultFragment; findRequiredViewAsType throws if it is absent or of another type. unbind clears
 * the field.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysdata.widget.accordion.FancyAccordionView;

import competent.groove.feetport.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;


  public ResultFragment_ViewBinding(ResultFragment target, View columnindexView) {
    this.target = target;

    target.accodion_view = Utils.findRequiredViewAsType(columnindexView, R.id.accodion_view, "field 'accodion_view'", FancyAccordionView.class);


  }

  public void unbind() {
    // Release the bound view
    ResultFragment target = this.target;
    // Only the first unbind call clears anything; later calls see a null target and return without
    // effect.
    if (target != null) {
      this.target = null;
      target.accodion_view = null;
    }
 }
}
