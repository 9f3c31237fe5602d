/*
 * Sets rcyFeedList on a feed view holder from the source view. It throws an exception naming the
 * field when R.id.rcyFeedList is missing or is not a RecyclerView, and unbind leaves the field
 * set.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class DynamicHomeAdapter$DynamicHomeFeedViewHolder_ViewBinding implements Unbinder {
  public DynamicHomeAdapter$DynamicHomeFeedViewHolder_ViewBinding(DynamicHomeAdapter$DynamicHomeFeedViewHolder target,
      View source) {
    target.rcyFeedList = Utils.findRequiredViewAsType(source, R.id.rcyFeedList, "field 'rcyFeedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
