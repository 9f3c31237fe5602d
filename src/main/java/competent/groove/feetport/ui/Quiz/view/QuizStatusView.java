/*
 * Extends BaseView for quiz status and declares nothing further.
 */
package competent.groove.feetport.ui.Quiz.view;

import competent.groove.feetport.ui.base.BaseView;

public interface QuizStatusView extends BaseView {
}
