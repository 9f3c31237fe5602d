package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

/**
 * Assigns the three view fields from source by layout id when constructed. unbind clears them, so
 * the fields no longer hold their views afterwards.
 */
public class TopicsFragment_ViewBinding implements Unbinder {
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.latest_recyclerview = Utils.findRequiredViewAsType(source, R.id.latest_recyclerview, "field 'latest_recyclerview'", RecyclerView.class);
    target.see_all = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'see_all'", Button.class);
  }

  @Override
  public void unbind() {
    target.recyclerview = null;
    target.latest_recyclerview = null;
    target.see_all = null;
  }
}
