/*
 * Receives row events from the beat plan adapter: action strings with row details, or the tapped
 * holder with its details.
 */
package competent.groove.feetport.ui.beatPlan.listener;

import competent.groove.feetport.ui.beatPlan.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;

public interface ItemActionListener {

    void onItemAction(String action, BeatPlanItem data);
    void onActionClicked(RecyclerAdapter.MyViewHolder holder,BeatPlanItem data);

}
