/*
 * Fills every injected field of ShowLocationTrackingPointsActivity. The four fields inherited from
 * BaseActivity are set through BaseActivity_MembersInjector's static helpers, followed by the
 * presenter and theme helper declared on the activity itself. Each field reads its provider at
 * injection time, so the values come from whatever scope those providers carry. The static helpers
 * at the end set a single activity field without building the whole injector, and they skip the
 * null check.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowLocationTrackingPointsActivity_MembersInjector
    implements MembersInjector<ShowLocationTrackingPointsActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  /**
   * A single provider serves both the inherited theme field and the activity's own field of the
   * same name.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LocationAnalysisPresenter> mPresenterProvider;

  public ShowLocationTrackingPointsActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LocationAnalysisPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowLocationTrackingPointsActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LocationAnalysisPresenter> mPresenterProvider) {
    return new ShowLocationTrackingPointsActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowLocationTrackingPointsActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the fields the activity declares itself.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // The provider is read a second time here, so this field and the base-class field hold the
    // same object only if the provider returns a shared instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(
      ShowLocationTrackingPointsActivity instance,
      Provider<LocationAnalysisPresenter> mPresenterProvider) {
    // Sets only the presenter field and does not check instance for null.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the activity-level theme field, leaving the inherited one untouched.
   */
  public static void injectModifyThemeColour(
      ShowLocationTrackingPointsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
