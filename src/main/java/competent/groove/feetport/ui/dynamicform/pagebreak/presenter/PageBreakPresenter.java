/*
 * Presenter for the page-break screen. It gets DataManager and PrefsDataManager through its
 * constructor, but formData is filled only afterwards by field injection, so the presenter needs
 * both steps before loadPageBreaks can be used. loadPageBreaks reads the page-break list held by
 * the shared FormData and passes it to the attached view. savePageBreak writes the chosen break
 * through DataManager.updateSetting, together with the getLastSyncTime preference value.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.pagebreak.view.PageBreakView;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import io.realm.RealmList;

import javax.inject.Inject;

/**
 * Presenter that hands the form's page breaks to the view and stores the selected one.
 */

public class PageBreakPresenter extends BasePresenter<PageBreakView> {
    /**
     * Set after the constructor returns, by the members injector; it stays null if the presenter
     * is built without that step.
     */
    @Inject
    FormData formData;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public PageBreakPresenter(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    @Override
    public void attachView(PageBreakView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Calls displayPageBreaks on getAttachedView() with no check, so attachView must have run
     * first.
     */
    public void loadPageBreaks() {

        RealmList<PageBreakInfo> pageBreakInfo = formData.getPageBreakInfo();

        getAttachedView().displayPageBreaks(pageBreakInfo);
    }

    /**
     * Any exception from the preference read or from updateSetting is printed and swallowed, so
     * the caller gets no failure signal.
     */
    public void savePageBreak(String currentPageBreak) {
        try {
            String user_time_zone = prefsDataManager.getLastSyncTime();

            dataManager.updateSetting(currentPageBreak, user_time_zone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
