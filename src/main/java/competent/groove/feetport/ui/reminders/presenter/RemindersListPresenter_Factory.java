/*
 * Builds a RemindersListPresenter from a context and then runs its member injector, so each
 * presenter it returns already has dataManager set.
 */
package competent.groove.feetport.ui.reminders.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemindersListPresenter_Factory implements Factory<RemindersListPresenter> {
  private final MembersInjector<RemindersListPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public RemindersListPresenter_Factory(MembersInjector<RemindersListPresenter> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemindersListPresenter get() {
    RemindersListPresenter instance = new RemindersListPresenter(contextProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that works the same as the constructor.
   */
  public static Factory<RemindersListPresenter> create(
      MembersInjector<RemindersListPresenter> membersInjector, Provider<Context> contextProvider) {
    return new RemindersListPresenter_Factory(membersInjector, contextProvider);
  }
}
