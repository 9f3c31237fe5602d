/*
 * Display callbacks for a task timeline screen: toggling progress, or showing an empty state, an
 * error, or TaskTimelineData entries.
 */
package competent.groove.feetport.ui.newTask.stage;

import competent.groove.feetport.data.db.model.taskTimeline.TaskTimelineData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.List;

public interface TaskTimelineView extends BaseView {

    void showProgress();
    void hideProgress();

    void showEmptyState();
    void showTimeline(List<TaskTimelineData> timeline);
    void showError();
}
