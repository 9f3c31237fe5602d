/*
 * Fills the three field-injected dependencies of an existing CustomAlerts object (mLogout,
 * mDataManager and mDialogPresenter) from providers supplied at creation. injectMembers sets all
 * three in one pass after rejecting a null instance. Each static inject method sets a single field
 * from a provider passed in, with no null check on the instance. Every injection calls the
 * provider's get() again, so whether objects are shared between instances depends on how each
 * provider is scoped.
 */
package competent.groove.feetport.utils.dialogs;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.utils.Logout;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomAlerts_MembersInjector implements MembersInjector<CustomAlerts> {
  private final Provider<Logout> mLogoutProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<DialogPresenter> mDialogPresenterProvider;

  public CustomAlerts_MembersInjector(Provider<Logout> mLogoutProvider,
      Provider<DataManager> mDataManagerProvider, Provider<DialogPresenter> mDialogPresenterProvider
      ) {
    this.mLogoutProvider = mLogoutProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mDialogPresenterProvider = mDialogPresenterProvider;
  }

  public static MembersInjector<CustomAlerts> create(Provider<Logout> mLogoutProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    return new CustomAlerts_MembersInjector(mLogoutProvider, mDataManagerProvider, mDialogPresenterProvider);
  }

  @Override
  public void injectMembers(CustomAlerts instance) {
    // Fails at once with this message instead of failing later on the first field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mLogout = mLogoutProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mDialogPresenter = mDialogPresenterProvider.get();
  }

  public static void injectMDataManager(CustomAlerts instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDialogPresenter(CustomAlerts instance,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    instance.mDialogPresenter = mDialogPresenterProvider.get();
  }

  public static void injectMLogout(CustomAlerts instance, Provider<Logout> mLogoutProvider) {
    instance.mLogout = mLogoutProvider.get();
  }
}
