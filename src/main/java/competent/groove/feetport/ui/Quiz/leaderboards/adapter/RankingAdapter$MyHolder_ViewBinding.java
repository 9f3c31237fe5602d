/*
 * Fills a ranking row holder's four view fields by looking up each id in the row view.
 * findRequiredViewAsType throws if a view is absent or of another type, so the row layout must
 * contain all four ids.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingAdapter$MyHolder_ViewBinding implements Unbinder {
  public RankingAdapter$MyHolder_ViewBinding(RankingAdapter.MyHolder target, View source) {
    target.text_designation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'text_designation'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.text_rank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'text_rank'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its view references.
   */
  public void unbind() {
  }
}
