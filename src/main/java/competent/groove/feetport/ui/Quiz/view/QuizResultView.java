/*
 * Extends BaseView for quiz results and declares nothing further.
 */
package competent.groove.feetport.ui.Quiz.view;

import competent.groove.feetport.ui.base.BaseView;

public interface QuizResultView extends BaseView {
}
