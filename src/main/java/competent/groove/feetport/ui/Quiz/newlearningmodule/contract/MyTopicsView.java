/*
 * View contract through which topic data is delivered: each callback receives the assigned topics
 * together with their display models, one for a first load and one for an update.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.contract;

import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface MyTopicsView extends BaseView {
    void showTopics(ArrayList<AssignedQuizTopics> assignedQuizTopicsArrayList, ArrayList<TopicModel> topicsModelArrayList);
    void showUpdatedTopics(ArrayList<AssignedQuizTopics> assignedQuizTopicsArrayList, ArrayList<TopicModel> topicsModelArrayList);
}
