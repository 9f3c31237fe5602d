/*
 * Creates ClaimManagementPresenter objects on demand for Dagger. Every get() takes a context, a
 * data manager and a preferences manager from their providers, constructs the presenter and then
 * runs the members injector over it. No instance is cached, so each get() call yields a separate
 * presenter.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClaimManagementPresenter_Factory
    implements Factory<ClaimManagementPresenter> {
  private final MembersInjector<ClaimManagementPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public ClaimManagementPresenter_Factory(
      MembersInjector<ClaimManagementPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public ClaimManagementPresenter get() {
    // Here the context comes first, because the ClaimManagementPresenter constructor takes
    // context, data manager and preferences in that order. ClaimFormPresenter's constructor puts
    // context last.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ClaimManagementPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor; it adds no caching or scoping.
   */
  public static Factory<ClaimManagementPresenter> create(
      MembersInjector<ClaimManagementPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new ClaimManagementPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
