/*
 * Fills LocationFragment's injected fields from six providers. The two BaseFragment fields are set
 * first through BaseFragment_MembersInjector, then the presenter, preferences, data manager and
 * tap-target helper are assigned directly. create builds an injector from the providers, and each
 * static inject method sets a single field on its own. Every field gets the result of its
 * provider's get call at the time of injection.
 */
package competent.groove.feetport.ui.geoattendance.location;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * Stores the providers as they are; no instances are fetched until injection runs.
   */
  public LocationFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LocationPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<LocationFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LocationPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new LocationFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        mPrefsDataManagerProvider,
        mDataManagerProvider,
        customTapTargetProvider);
  }

  /**
   * The static single-field injectors call get on the given provider once and assign the result,
   * without touching the other fields.
   */
  public static void injectCustomTapTarget(LocationFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(LocationFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(LocationFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(LocationFragment instance,
      Provider<LocationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, then this class's four fields in the order
    // presenter, preferences, data manager, tap target.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }
}
