/*
 * Fills a MyCompletedActivity's injectable fields from four stored providers. injectMembers passes
 * every provider to the base activity's injector for the inherited network-error, data-manager,
 * preferences and theme-colour members. It then sets the activity's own modifyThemeColour from one
 * more get() call on the theme-colour provider.
 */
package competent.groove.feetport.ui.newTask.myCompleted;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCompletedActivity_MembersInjector implements MembersInjector<MyCompletedActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Stores the providers without resolving them. Resolution happens on each injectMembers call, so
   * one injector serves any number of activities.
   */
  public MyCompletedActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<MyCompletedActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new MyCompletedActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(MyCompletedActivity instance) {
    // Null activities are rejected before any base-class injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The only member set directly on the activity. It makes a second object request on the
    // provider already given to the base injector, and whether it gets the same object depends on
    // the binding's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
