/*
 * Screen contract that receives task counts as a map from String keys to Integer totals.
 */
package competent.groove.feetport.ui.tasklist.view;

import competent.groove.feetport.ui.base.BaseView;

import java.util.HashMap;

public interface TaskCountsView extends BaseView {
    public void showTaskCounts(HashMap<String,Integer> hashMap);
}
