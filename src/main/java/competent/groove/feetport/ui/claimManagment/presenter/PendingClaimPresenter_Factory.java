/*
 * Provides PendingClaimPresenter objects for Dagger. On each get() it reads the data manager,
 * preferences and context providers, constructs a new presenter from them and then applies the
 * members injector to it.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingClaimPresenter_Factory
    implements Factory<PendingClaimPresenter> {
  /**
   * Field-level injection step, applied to every presenter after its constructor returns.
   */
  private final MembersInjector<PendingClaimPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<Context> contextProvider;

  public PendingClaimPresenter_Factory(
      MembersInjector<PendingClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingClaimPresenter get() {
    // Providers are read in the constructor's order. The presenter keeps only the data manager,
    // but each get() still asks all three providers for a value.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PendingClaimPresenter(
            dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static counterpart of the constructor; the returned factory caches nothing.
   */
  public static Factory<PendingClaimPresenter> create(
      MembersInjector<PendingClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    return new PendingClaimPresenter_Factory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }
}
