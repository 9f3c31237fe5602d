/*
 * Lets a presenter hand its view the list of RankingData entries to show.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.view;

import competent.groove.feetport.ui.Quiz.leaderboards.model.RankingData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface RankingView extends BaseView {

    void showRanking(ArrayList<RankingData> rankingList);
}
