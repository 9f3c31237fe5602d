/*
 * Binds SceneThreeFragment's root LinearLayout and its four RecyclerViews by id, all in one pass
 * when the binding is created. Every lookup is required, so the layout must contain all five ids
 * with these view types or construction throws. unbind is empty and leaves the fields set.
 */
package competent.groove.feetport.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SceneThreeFragment_ViewBinding implements Unbinder {
  public SceneThreeFragment_ViewBinding(SceneThreeFragment target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler_3, "field 'recycler3'", RecyclerView.class);
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler_4, "field 'recycler4'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
