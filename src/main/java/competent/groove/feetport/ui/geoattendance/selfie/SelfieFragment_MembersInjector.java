/*
 * Fills the dependency fields of a SelfieFragment from Dagger providers. The providers are stored
 * when the injector is built, either directly or through create. Each injectMembers call first
 * hands the two base-fragment fields to BaseFragment_MembersInjector, then assigns the six
 * fragment fields from one get() on their own providers. The static single-field methods do one of
 * those assignments on their own, for callers that need just that field set.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: it receives an already constructed fragment and
 * sets its fields rather than creating it.
 */
public final class SelfieFragment_MembersInjector implements MembersInjector<SelfieFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SelfiePresenter> mPresenterProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * Providers are only stored here; nothing is fetched from them until injectMembers or a static
   * inject method calls get().
   */
  public SelfieFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SelfiePresenter> mPresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Returns a new injector wrapping the given providers, in the same argument order as the
   * constructor; it adds nothing beyond the constructor.
   */
  public static MembersInjector<SelfieFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SelfiePresenter> mPresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new SelfieFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        customAlertsProvider,
        mPrefsDataManagerProvider,
        mDataManagerProvider,
        piwikTrackerProvider,
        customTapTargetProvider);
  }

  @Override
  public void injectMembers(SelfieFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base fragment are set through the base injector first, which receives
    // the provider itself rather than a resolved value.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each remaining field takes one get() from its provider, in this fixed order; whether that
    // returns a shared or a new object is up to the provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * This and the following static methods each set one SelfieFragment field from a single get() on
   * the given provider; the network-error and theme fields have no such method here because they
   * are set through the base fragment's injector.
   */
  public static void injectCustomAlerts(
      SelfieFragment instance, Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  public static void injectCustomTapTarget(
      SelfieFragment instance, Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(
      SelfieFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(
      SelfieFragment instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(
      SelfieFragment instance, Provider<SelfiePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPiwikTracker(
      SelfieFragment instance, Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
