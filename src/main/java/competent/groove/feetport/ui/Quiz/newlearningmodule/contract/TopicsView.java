/*
 * View contract with a single callback that hands over the assigned topics and their display
 * models as two parallel lists.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.contract;

import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface TopicsView extends BaseView {
    void showTopics(ArrayList<AssignedQuizTopics> assignedQuizTopicsArrayList, ArrayList<TopicModel> topicsModelArrayList);

}
