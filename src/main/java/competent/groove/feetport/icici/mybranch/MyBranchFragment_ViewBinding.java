package competent.groove.feetport.icici.mybranch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

public class MyBranchFragment_ViewBinding implements Unbinder {
  /**
   * Sets branchRv from the R.id.branchRv view in source, typed as RecyclerView.
   */
  public MyBranchFragment_ViewBinding(MyBranchFragment target, View source) {
    target.branchRv = c.c(source, R.id.branchRv, "field 'branchRv'", RecyclerView.class);
  }
}
