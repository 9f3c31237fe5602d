/*
 * Callback contract for a screen that renders a list of timeline entries.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.collection.model.TimelineViewModel;

import java.util.ArrayList;

public interface TimelineView extends BaseView {


    void showTimeline(ArrayList<TimelineViewModel> timeline_json_array);

}
