/*
 * Fills the injectable fields of an AllTaskFragment instance from nine javax.inject providers kept
 * by this injector. The providers are stored unresolved by the constructor or by create, and get()
 * is called on them only during injectMembers or a static inject method. injectMembers throws on a
 * null instance, lets BaseFragment_MembersInjector set the network-error and theme fields, then
 * assigns this class's fields one by one, so inherited fields are set first. Each static inject
 * method sets exactly one field and can run apart from injectMembers.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTaskFragment_MembersInjector implements MembersInjector<AllTaskFragment> {
    /**
     * Nothing is resolved from these providers until an injection call reads them.
     */
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<PendingTodayRoutePresenter> mPresenterProvider;

    private final Provider<FormData> formSettingsProvider;

    private final Provider<TaskData> taskDataProvider;

    private final Provider<FinishPresenter> mFinishPresenterProvider;

    private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

    private final Provider<CustomTapTarget> customTapTargetProvider;

    private final Provider<DataManager> mDataManagerProvider;

    /**
     * Providers are kept exactly as passed, with no null check; a null one only fails, with a
     * NullPointerException, when injection calls its get().
     */
    public AllTaskFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<PendingTodayRoutePresenter> mPresenterProvider,
            Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
            Provider<FinishPresenter> mFinishPresenterProvider,
            Provider<PrefsDataManager> mPrefsDataManagerProvider,
            Provider<CustomTapTarget> customTapTargetProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.formSettingsProvider = formSettingsProvider;
        this.taskDataProvider = taskDataProvider;
        this.mFinishPresenterProvider = mFinishPresenterProvider;
        this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
        this.customTapTargetProvider = customTapTargetProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * Static factory exposing the injector as MembersInjector; its nine parameters match the
     * constructor's order.
     */
    public static MembersInjector<AllTaskFragment> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<PendingTodayRoutePresenter> mPresenterProvider,
            Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
            Provider<FinishPresenter> mFinishPresenterProvider,
            Provider<PrefsDataManager> mPrefsDataManagerProvider,
            Provider<CustomTapTarget> customTapTargetProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new AllTaskFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
                mPresenterProvider, formSettingsProvider, taskDataProvider, mFinishPresenterProvider, mPrefsDataManagerProvider, customTapTargetProvider, mDataManagerProvider);
    }

    /**
     * Sets only customTapTarget, taking a new get() result from the provider on each call; no
     * other field changes.
     */
    public static void injectCustomTapTarget(AllTaskFragment instance,
            Provider<CustomTapTarget> customTapTargetProvider) {
        instance.customTapTarget = customTapTargetProvider.get();
    }

    /**
     * One-field version of the formSettings step in injectMembers.
     */
    public static void injectFormSettings(AllTaskFragment instance,
            Provider<FormData> formSettingsProvider) {
        instance.formSettings = formSettingsProvider.get();
    }

    /**
     * One-field version of the mDataManager step in injectMembers.
     */
    public static void injectMDataManager(AllTaskFragment instance,
            Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    /**
     * One-field version of the mFinishPresenter step in injectMembers.
     */
    public static void injectMFinishPresenter(AllTaskFragment instance,
            Provider<FinishPresenter> mFinishPresenterProvider) {
        instance.mFinishPresenter = mFinishPresenterProvider.get();
    }

    /**
     * One-field version of the mPrefsDataManager step in injectMembers.
     */
    public static void injectMPrefsDataManager(AllTaskFragment instance,
            Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    }

    /**
     * One-field version of the mPresenter step in injectMembers.
     */
    public static void injectMPresenter(AllTaskFragment instance,
            Provider<PendingTodayRoutePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets modifyThemeColour through this class; injectMembers additionally passes this same
     * provider to the base injector.
     */
    public static void injectModifyThemeColour(AllTaskFragment instance,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    /**
     * One-field version of the taskData step in injectMembers.
     */
    public static void injectTaskData(AllTaskFragment instance,
            Provider<TaskData> taskDataProvider) {
        instance.taskData = taskDataProvider.get();
    }

    @Override
    public void injectMembers(AllTaskFragment instance) {
        // Rejected up front so no provider is read for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields go through the base injector before any field declared for this class
        // is set.
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        instance.mPresenter = mPresenterProvider.get();
        instance.formSettings = formSettingsProvider.get();
        instance.taskData = taskDataProvider.get();
        instance.mFinishPresenter = mFinishPresenterProvider.get();
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
        instance.customTapTarget = customTapTargetProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        // The theme provider is read a second time here, after it was already handed to the base
        // step above.
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
