/*
 * Builds a CustomerReminderPresenter from a single Context provider: get() constructs the
 * presenter with the provided Context and applies the members injector before returning it, and
 * create() is an alias for the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerReminderPresenterFactory implements Factory<CustomerReminderPresenter> {
  private final MembersInjector<CustomerReminderPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public CustomerReminderPresenterFactory(
      MembersInjector<CustomerReminderPresenter> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerReminderPresenter get() {
    // The provider is asked for a Context on each call, and each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new CustomerReminderPresenter(contextProvider.get()));
  }

  public static Factory<CustomerReminderPresenter> create(
      MembersInjector<CustomerReminderPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new CustomerReminderPresenterFactory(membersInjector, contextProvider);
  }
}
