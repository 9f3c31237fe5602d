/*
 * Injects a NotificationIntent. It first sets the four BaseActivity fields through
 * BaseActivity_MembersInjector's static methods, then the activity's own prefsDataManager and
 * stickyNotification. There are five providers for six fields because one PrefsDataManager
 * provider serves both BaseActivity's preference field and NotificationIntent's prefsDataManager,
 * which is why that provider's name joins both field names.
 */
package competent.groove.feetport.fcm;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationIntent_MembersInjector implements MembersInjector<NotificationIntent> {

  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * A single source for two fields. injectMembers calls get() on it twice, once per field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Supplies the object that NotificationIntent uses to cancel the attendance notification.
   */
  private final Provider<StickyNotification> stickyNotificationProvider;

  public NotificationIntent_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.stickyNotificationProvider = stickyNotificationProvider;
  }

  public static MembersInjector<NotificationIntent> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    return new NotificationIntent_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, stickyNotificationProvider);
  }

  @Override
  public void injectMembers(NotificationIntent instance) {
    // A null activity fails here with this message, before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Subclass fields are set after all base-class fields, so they are in place together once
    // injectMembers returns.
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectStickyNotification(instance, stickyNotificationProvider);
  }

  /**
   * Static, so it can be called without an injector instance, the way this class calls
   * BaseActivity_MembersInjector's methods.
   */
  public static void injectPrefsDataManager(NotificationIntent instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectStickyNotification(NotificationIntent instance,
      Provider<StickyNotification> stickyNotificationProvider) {
    // Calls get() once, and its result replaces any value the field held before.
    instance.stickyNotification = stickyNotificationProvider.get();
  }
}
