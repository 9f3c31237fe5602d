/*
 * Dagger factory that builds a new MessagesPresenter each time get() is called. It gets a
 * DataManager from its provider, constructs the presenter with it, and runs the members injector
 * on that instance before returning it.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final MembersInjector<MessagesPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MessagesPresenter_Factory(
      MembersInjector<MessagesPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagesPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MessagesPresenter(dataManagerProvider.get()));
  }

  /**
   * Stores the two arguments in a new factory. Neither provider is read at this point.
   */
  public static Factory<MessagesPresenter> create(
      MembersInjector<MessagesPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MessagesPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
