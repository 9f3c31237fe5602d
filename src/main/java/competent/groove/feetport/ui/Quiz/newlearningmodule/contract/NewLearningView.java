/*
 * Marker view contract for the new-learning screen, adding nothing to BaseView.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.contract;

import competent.groove.feetport.ui.base.BaseView;

public interface NewLearningView extends BaseView {
}
