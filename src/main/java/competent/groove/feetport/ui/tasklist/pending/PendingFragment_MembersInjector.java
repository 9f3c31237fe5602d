/*
 * Fills a PendingFragment's dependency fields from ten javax.inject Providers that the injector
 * holds for its whole life. create builds the injector, and injectMembers, the Dagger
 * MembersInjector entry point, first hands the network-error and theme-colour providers to
 * BaseFragment_MembersInjector and then assigns each of the fragment's own fields from its
 * provider's get(). Each static inject method sets one field from a provider passed in at call
 * time and needs no injector instance. The single FormData provider is read twice during
 * injection, once for formSettings and once for form_settings.
 */
package competent.groove.feetport.ui.tasklist.pending;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingFragment_MembersInjector implements MembersInjector<PendingFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  /**
   * Backs two fields, formSettings and form_settings, so injectMembers calls get() on it twice.
   */
  private final Provider<FormData> formSettingsAndForm_settingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Only stores the providers; no get() is called here, so no dependency object exists until
   * injectMembers runs.
   */
  public PendingFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<FormData> formSettingsAndForm_settingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.taskDataProvider = taskDataProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.formSettingsAndForm_settingsProvider = formSettingsAndForm_settingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<PendingFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<FormData> formSettingsAndForm_settingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new PendingFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        mDataManagerProvider, mPrefsDataManagerProvider,
        taskDataProvider, customTapTargetProvider, mPresenterProvider,
        mFinishPresenterProvider, formSettingsAndForm_settingsProvider,
        piwikTrackerProvider);
  }

  @Override
  public void injectMembers(PendingFragment instance) {
    // A null fragment is rejected with a descriptive NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first and gets the provider objects themselves rather than values
    // taken from them.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    // The modifyThemeColour field is assigned here from the same provider that was handed to the
    // base injector just above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.formSettings = formSettingsAndForm_settingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // This is a second get() call, separate from the one for formSettings; whether both fields end
    // up holding one object depends on how the provider is scoped.
    instance.form_settings = formSettingsAndForm_settingsProvider.get();
  }

  /**
   * Each of these helpers makes exactly one get() call per use and has no null check, so a null
   * instance fails with a plain NullPointerException on the field write.
   */
  public static void injectModifyThemeColour(PendingFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(PendingFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(PendingFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectTaskData(PendingFragment instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectCustomTapTarget(PendingFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMPresenter(PendingFragment instance,
      Provider<TaskMvpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMFinishPresenter(PendingFragment instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectFormSettings(PendingFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectPiwikTracker(PendingFragment instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectForm_settings(PendingFragment instance,
      Provider<FormData> form_settingsProvider) {
    instance.form_settings = form_settingsProvider.get();
  }
}
