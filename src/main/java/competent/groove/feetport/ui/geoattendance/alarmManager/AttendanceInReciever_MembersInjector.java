/*
 * Sets AttendanceInReciever's stickyNotification and mDataManager from two Providers.
 * injectMembers rejects a null receiver with a NullPointerException before it writes either field.
 * The static helpers each set one field from one provider, so a caller can fill the fields one at
 * a time.
 */
package competent.groove.feetport.ui.geoattendance.alarmManager;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.stickyNotification.StickyNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceInReciever_MembersInjector implements MembersInjector<AttendanceInReciever> {
  private final Provider<StickyNotification> stickyNotificationProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AttendanceInReciever_MembersInjector(
      Provider<StickyNotification> stickyNotificationProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.stickyNotificationProvider = stickyNotificationProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AttendanceInReciever> create(
      Provider<StickyNotification> stickyNotificationProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AttendanceInReciever_MembersInjector(stickyNotificationProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AttendanceInReciever instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // stickyNotification is set before mDataManager, and each is filled by its own get() call on
    // its provider.
    instance.stickyNotification = stickyNotificationProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * This and the next helper are the single-field forms of the two assignments above. Neither
   * checks the receiver for null, so a null instance throws a NullPointerException on the field
   * write.
   */
  public static void injectStickyNotification(AttendanceInReciever instance,
      Provider<StickyNotification> stickyNotificationProvider) {
    instance.stickyNotification = stickyNotificationProvider.get();
  }

  public static void injectMDataManager(AttendanceInReciever instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
