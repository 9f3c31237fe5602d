/*
 * Binds the activity's recyclerview field to the R.id.recyclerview view in source, which must
 * exist and be a RecyclerView; unbind leaves the field set.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AssignMeActivity_ViewBinding implements Unbinder {
  public AssignMeActivity_ViewBinding(AssignMeActivity target, View source) {
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
