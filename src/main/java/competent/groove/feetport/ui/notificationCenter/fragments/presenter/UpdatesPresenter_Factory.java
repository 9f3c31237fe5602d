/*
 * Dagger factory that builds a new UpdatesPresenter on each get() call. It reads the Context and
 * DataManager providers in the order the constructor expects, then runs the members injector on
 * the new instance before returning it.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatesPresenter_Factory implements Factory<UpdatesPresenter> {
  private final MembersInjector<UpdatesPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UpdatesPresenter_Factory(
      MembersInjector<UpdatesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdatesPresenter get() {
    // The argument order matters: the constructor takes the Context first, then the DataManager.
    return MembersInjectors.injectMembers(
        membersInjector, new UpdatesPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Only stores the three arguments; no provider is read until get() runs.
   */
  public static Factory<UpdatesPresenter> create(
      MembersInjector<UpdatesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UpdatesPresenter_Factory(membersInjector, contextProvider, dataManagerProvider);
  }
}
