/*
 * Lets a presenter hand its view the quiz topics together with lists of ResultsData keyed by a
 * string.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.view;

import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.leaderboards.model.ResultsData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface ResultsView extends BaseView {

    void showResults(ArrayList<AssignedQuizTopics> topics, HashMap<String,
            ArrayList<ResultsData>> resultsList);

}
