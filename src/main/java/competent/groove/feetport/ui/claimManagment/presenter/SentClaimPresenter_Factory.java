/*
 * Builds SentClaimPresenter objects for Dagger. Each get() reads the data manager, preferences,
 * network service and context providers and passes them to the four-argument constructor. It then
 * runs the members injector; when that injector is SentClaimPresenter_MembersInjector, this is the
 * step that fills mApiHeaders, which the constructor leaves unset.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SentClaimPresenter_Factory
    implements Factory<SentClaimPresenter> {
  private final MembersInjector<SentClaimPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * The network service comes third, after preferences, to match SentClaimPresenter's constructor;
   * ClaimFormPresenter takes it second.
   */
  private final Provider<ApiService2> networkServiceProvider;

  private final Provider<Context> contextProvider;

  public SentClaimPresenter_Factory(
      MembersInjector<SentClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkServiceProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SentClaimPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SentClaimPresenter(
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            networkServiceProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static form of the constructor; the result caches nothing, so each get() yields a new
   * presenter.
   */
  public static Factory<SentClaimPresenter> create(
      MembersInjector<SentClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkServiceProvider,
      Provider<Context> contextProvider) {
    return new SentClaimPresenter_Factory(
        membersInjector,
        dataManagerProvider,
        prefsDataManagerProvider,
        networkServiceProvider,
        contextProvider);
  }
}
