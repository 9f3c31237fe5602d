/*
 * Extends BaseView with one call to show a message under a header.
 */
package competent.groove.feetport.ui.Quiz.view;

import competent.groove.feetport.ui.base.BaseView;

public interface QuizErrorView extends BaseView {
    void showMessage(String header, String s);
}
