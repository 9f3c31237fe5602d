/*
 * Dagger factory that makes a new MessagesDetailedPresenter on every get() call. It passes a
 * DataManager taken from its provider into the constructor. It then runs the members injector on
 * that instance before returning it.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagesDetailedPresenter_Factory implements Factory<MessagesDetailedPresenter> {
  private final MembersInjector<MessagesDetailedPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MessagesDetailedPresenter_Factory(
      MembersInjector<MessagesDetailedPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagesDetailedPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MessagesDetailedPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory. No provider is called until
   * get() runs.
   */
  public static Factory<MessagesDetailedPresenter> create(
      MembersInjector<MessagesDetailedPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MessagesDetailedPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
