/*
 * Sets the presenter's dataManager field from a provider, either through injectMembers or through
 * the static helper.
 */
package competent.groove.feetport.ui.reminders.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindersListPresenter_MembersInjector implements MembersInjector<RemindersListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public RemindersListPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RemindersListPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new RemindersListPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RemindersListPresenter instance) {
    // Rejects null before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection, so whether presenters share a DataManager depends on that
    // provider.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Does the same write, but without the null check on instance.
   */
  public static void injectDataManager(RemindersListPresenter instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
