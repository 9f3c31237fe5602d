/*
 * Fills the holder's rcyHomeBuilderListView field with the RecyclerView found by id
 * rcyHomeBuilderListView in the source view. A missing view or a wrong type fails in the
 * constructor, and unbind leaves the field set.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderListViewAdapter$HomeBuildListViewHolder_ViewBinding implements Unbinder {
  public HomeBuilderListViewAdapter$HomeBuildListViewHolder_ViewBinding(HomeBuilderListViewAdapter$HomeBuildListViewHolder target, View source) {
    target.rcyHomeBuilderListView = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilderListView, "field 'rcyHomeBuilderListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
