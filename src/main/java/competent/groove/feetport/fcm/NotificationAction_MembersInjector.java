/*
 * Injects a NotificationAction. It first sets the four fields inherited from BaseActivity through
 * BaseActivity_MembersInjector's static methods, then sets the activity's own mPrefsManager. The
 * one PrefsDataManager provider feeds both the base-class preference field and the subclass field.
 * Any new injected field in BaseActivity or NotificationAction needs a provider here and a call in
 * injectMembers.
 */
package competent.groove.feetport.fcm;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationAction_MembersInjector implements MembersInjector<NotificationAction> {

  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Passed both to BaseActivity's preference injection and to injectMPrefsManager below.
   */
  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public NotificationAction_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<NotificationAction> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new NotificationAction_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(NotificationAction instance) {
    // Rejects a null activity before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set before the subclass field. The order is fixed here and does not
    // depend on the providers.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPrefsManager(instance, mPrefsManagerProvider);
  }

  /**
   * Calls get() once per injection. Whether the result is the same object given to BaseActivity
   * depends on how the provider is scoped.
   */
  public static void injectMPrefsManager(NotificationAction instance, Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }
}
