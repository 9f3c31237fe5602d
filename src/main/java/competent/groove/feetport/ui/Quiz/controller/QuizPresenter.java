/*
 * Presenter for the quiz status screen that only attaches its view. Its constructor accepts a
 * Context, DataManager and PrefsDataManager but stores none of them, so it holds no state beyond
 * the base presenter.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.view.QuizStatusView;
import competent.groove.feetport.ui.base.BasePresenter;

import javax.inject.Inject;

public class QuizPresenter extends BasePresenter<QuizStatusView> {

    @Inject
    public QuizPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {

    }

    @Override
    public void attachView(QuizStatusView mvpView) {
        super.attachView(mvpView);
    }
}
