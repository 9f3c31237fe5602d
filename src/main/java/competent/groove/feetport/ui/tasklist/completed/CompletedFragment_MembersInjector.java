/*
 * Fills the injectable fields of a CompletedFragment from nine providers. The constructor, or
 * create, stores the providers. injectMembers then asks each provider for a value, one per field.
 * It first hands the network-error and theme-colour providers to the base fragment's injector,
 * then assigns the fragment's own fields. The static inject methods each set a single field, for
 * callers that inject field by field. Every value comes from provider.get() at injection time, so
 * whether fragments share an instance depends on how each provider is bound.
 */
package competent.groove.feetport.ui.tasklist.completed;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps the providers in final fields, so one injector can serve any number of fragment instances.
 */
public final class CompletedFragment_MembersInjector implements MembersInjector<CompletedFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<FormData> formSettingsProvider;

  public CompletedFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  /**
   * Same as calling the constructor, with the arguments in the same order.
   */
  public static MembersInjector<CompletedFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<FormData> formSettingsProvider) {
    return new CompletedFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        mFinishPresenterProvider,
        mDataManagerProvider,
        customTapTargetProvider,
        mPrefsDataManagerProvider,
        piwikTrackerProvider,
        formSettingsProvider);
  }

  /**
   * Sets one field from its provider and leaves the rest of the fragment untouched; the other
   * static inject methods below follow the same pattern.
   */
  public static void injectCustomTapTarget(
      CompletedFragment instance, Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectFormSettings(
      CompletedFragment instance, Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMDataManager(
      CompletedFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMFinishPresenter(
      CompletedFragment instance, Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(
      CompletedFragment instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(
      CompletedFragment instance, Provider<TaskMvpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(
      CompletedFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(
      CompletedFragment instance, Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  /**
   * A null fragment is rejected with a NullPointerException before any provider is called, so a
   * failed injection consumes no provider.
   */
  @Override
  public void injectMembers(CompletedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are filled before the subclass's own fields are assigned.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each field is assigned from its own provider's get(), in a fixed order.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }
}
