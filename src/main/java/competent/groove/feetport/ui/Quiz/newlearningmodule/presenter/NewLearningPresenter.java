/*
 * Presenter for the new learning screen that only attaches its view; it reads no data and makes no
 * calls of its own.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.NewLearningView;
import competent.groove.feetport.ui.base.BasePresenter;

import javax.inject.Inject;

public class NewLearningPresenter extends BasePresenter<NewLearningView> {

    @Inject
    public NewLearningPresenter(Context context) {
    }

    public void onAttach(NewLearningView baseView) {
        super.attachView(baseView);
    }
}
