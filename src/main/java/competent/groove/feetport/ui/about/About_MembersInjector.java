/*
 * Fills every injected field of an About activity from providers. injectMembers first sets the
 * fields handled by BaseActivity_MembersInjector's helpers, then assigns About's own presenter,
 * tracker, preferences, theme and data fields. The DataManager, PrefsDataManager and
 * ModifyThemeColour providers feed both steps, so each one is asked twice per injection. The
 * base-class field and About's field hold the same object only if that provider returns a shared
 * instance. The static helpers each set one About field and can be called on their own.
 */
package competent.groove.feetport.ui.about;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.about.presenter.AboutPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class About_MembersInjector implements MembersInjector<About> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AboutPresenter> mPresenterProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  public About_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AboutPresenter> mPresenterProvider, Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  public static MembersInjector<About> create(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AboutPresenter> mPresenterProvider, Provider<PiwikTracker> piwikTrackerProvider) {
    return new About_MembersInjector(networkErrorProvider, mDataManagerProvider,
        mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider, piwikTrackerProvider);
  }

  @Override
  public void injectMembers(About instance) {
    // A null activity is rejected before any field is written, so a failed call never leaves a
    // partly injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first; About's own fields follow in the lines below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // onCreate calls attachView6 on this presenter right after activityComponent().inject, so it
    // must be set here.
    instance.mPresenter = mPresenterProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers have no null check. Each one calls its provider's get
   * once and writes a single field.
   */
  public static void injectMPresenter(About instance, Provider<AboutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsManager(About instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMDataManager(About instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(About instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(About instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
