/*
 * Finds the branch list RecyclerView in source by id and stores it in the fragment's field; the
 * lookup throws if the view is missing or has another type.
 */
package competent.groove.feetport.icici.mybranch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MyBranchFragment_ViewBinding implements Unbinder {
  public MyBranchFragment_ViewBinding(MyBranchFragment target, View source) {
    target.branchRv = Utils.findRequiredViewAsType(source, R.id.branchRv, "field 'branchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
