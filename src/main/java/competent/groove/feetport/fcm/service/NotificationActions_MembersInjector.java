/*
 * Fills the injectable fields of a NotificationActions instance from four Dagger providers: data
 * manager, prefs manager, notification-actions presenter and form data. injectMembers sets all
 * four in one pass, while each static inject method sets a single field from a given provider. The
 * fields are written directly, so they must stay non-private and keep these names in
 * NotificationActions.
 */
package competent.groove.feetport.fcm.service;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActions_MembersInjector implements MembersInjector<NotificationActions> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<NotificationActionsPresenter> notificationActionsPresenterProvider;

  private final Provider<FormData> formDataProvider;

  public NotificationActions_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<NotificationActionsPresenter> notificationActionsPresenterProvider,
      Provider<FormData> formDataProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.notificationActionsPresenterProvider = notificationActionsPresenterProvider;
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<NotificationActions> create(
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<NotificationActionsPresenter> notificationActionsPresenterProvider,
      Provider<FormData> formDataProvider) {
    return new NotificationActions_MembersInjector(mDataManagerProvider, mPrefsManagerProvider, notificationActionsPresenterProvider, formDataProvider);
  }

  @Override
  public void injectMembers(NotificationActions instance) {
    // Rejects a null target up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so whether instances share the same objects depends on
    // the providers' scopes.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.notificationActionsPresenter = notificationActionsPresenterProvider.get();
    instance.formData = formDataProvider.get();
  }

  /**
   * These static single-field variants take the provider explicitly and do no null check on the
   * instance.
   */
  public static void injectMDataManager(NotificationActions instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(NotificationActions instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectNotificationActionsPresenter(NotificationActions instance,
      Provider<NotificationActionsPresenter> notificationActionsPresenterProvider) {
    instance.notificationActionsPresenter = notificationActionsPresenterProvider.get();
  }

  public static void injectFormData(NotificationActions instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
