/*
 * Fills the dependency fields of a ScheduledFragment from nine javax.inject Providers, which the
 * constructor or the static create factory stores once. injectMembers is the main path. It rejects
 * a null fragment, hands the network-error and theme-colour providers to the
 * BaseFragment_MembersInjector helpers, and then assigns each of the fragment's own fields from a
 * separate get() call on its provider. The static per-field inject methods each make one of those
 * assignments on its own and leave the other fields untouched.
 */
package competent.groove.feetport.ui.tasklist.scheduled;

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

public final class ScheduledFragment_MembersInjector implements MembersInjector<ScheduledFragment> {
  /**
   * Used only in the base-class step of injectMembers; no field declared on ScheduledFragment is
   * assigned from it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Used twice in injectMembers: it is passed to the base-class helper, and it is also read
   * directly for this class's own modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  /**
   * Feeds two fields, formSettings and form_settings, each through its own get() call, so the two
   * hold one shared object only when this provider returns the same instance every time.
   */
  private final Provider<FormData> formSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is resolved until injectMembers or a
   * static inject method runs.
   */
  public ScheduledFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<FormData> formSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing; the parameters are in the same order
   * as the constructor's.
   */
  public static MembersInjector<ScheduledFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<FormData> formSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new ScheduledFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mPrefsDataManagerProvider, customTapTargetProvider, mDataManagerProvider, mFinishPresenterProvider, formSettingsProvider, piwikTrackerProvider);
  }

  @Override
  public void injectMembers(ScheduledFragment instance) {
    // Checked before any provider is touched, so a null fragment fails with no fields set and no
    // get() calls made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base-class providers go first, so the inherited dependencies are in place before the
    // fragment's own fields are filled.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each remaining line calls get() directly; if one provider throws, the fields assigned before
    // it stay set and those after it stay unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // Second read of formSettingsProvider, made after piwikTracker; whether it yields the same
    // object as formSettings depends on that provider.
    instance.form_settings = formSettingsProvider.get();
    // Assigned after the base helper already received this provider, so the field declared here
    // takes its value from its own get() call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static injector sets exactly one field with one get() call and has no null check, so a
   * null fragment fails with a NullPointerException at the field write.
   */
  public static void injectCustomTapTarget(ScheduledFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectFormSettings(ScheduledFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Takes the same FormData provider type as injectFormSettings but writes the separate
   * form_settings field.
   */
  public static void injectForm_settings(ScheduledFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.form_settings = formSettingsProvider.get();
  }

  public static void injectMDataManager(ScheduledFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMFinishPresenter(ScheduledFragment instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(ScheduledFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(ScheduledFragment instance,
      Provider<TaskMvpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ScheduledFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(ScheduledFragment instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
