/*
 * Lets a presenter pass three percentage strings to the screen, in medium, low, high order.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.view;

import competent.groove.feetport.ui.base.BaseView;

public interface ProgressView extends BaseView {

    void showPercentages(String mediumPercentage, String lowPercentage, String highPercentage);
}
