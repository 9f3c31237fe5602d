/*
 * Presenter for the meetings screen that only attaches a MeetingsBaseView. Its injected
 * constructor takes the data, preference and context dependencies but holds no state of its own.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.meetings.view.MeetingsBaseView;

import javax.inject.Inject;

public class MeetingsController extends BasePresenter<MeetingsBaseView> {

    @Inject
    public MeetingsController(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
    }

    public void onAttachView(MeetingsBaseView mvpView) {
        super.attachView(mvpView);
    }


}
