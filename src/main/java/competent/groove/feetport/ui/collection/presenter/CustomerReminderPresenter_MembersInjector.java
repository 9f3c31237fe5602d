/*
 * Dagger members injector that sets CustomerReminderPresenter's dataManager field from a provider;
 * this is how that presenter gets its DataManager after construction.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerReminderPresenter_MembersInjector implements MembersInjector<CustomerReminderPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CustomerReminderPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CustomerReminderPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new CustomerReminderPresenter_MembersInjector(dataManagerProvider);
  }

  /**
   * Fails fast on a null presenter, then takes a value from the provider on each call.
   */
  @Override
  public void injectMembers(CustomerReminderPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form without the null check; a null presenter throws NullPointerException at the
   * assignment instead.
   */
  public static void injectDataManager(CustomerReminderPresenter instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
