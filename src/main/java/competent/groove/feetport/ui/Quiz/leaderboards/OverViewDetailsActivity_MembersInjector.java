/*
 * Fills an OverViewDetailsActivity's injected fields from four providers. injectMembers rejects a
 * null activity, sets the BaseActivity fields through BaseActivity_MembersInjector, then sets the
 * activity's own modifyThemeColour and mDataManager. The two static methods set one of those
 * fields each. The PrefsDataManager and NetworkError providers feed only base-class fields.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverViewDetailsActivity_MembersInjector
    implements MembersInjector<OverViewDetailsActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Feeds only the base mPrefsManager field, since this activity declares no PrefsDataManager
   * field of its own.
   */
  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public OverViewDetailsActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory that forwards the four providers unchanged to the constructor.
   */
  public static MembersInjector<OverViewDetailsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new OverViewDetailsActivity_MembersInjector(networkErrorProvider, mDataManagerProvider,
        mPrefsManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(OverViewDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    // The base-class fields are filled first; the DataManager and ModifyThemeColour providers are
    // then asked again, once for each subclass field, so whether the fields share one object
    // depends on their scope.
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(OverViewDetailsActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(OverViewDetailsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
