/*
 * Builds ClaimFormPresenter instances for Dagger. Each get() takes a fresh value from each of the
 * four providers and passes them to the presenter's constructor. It then hands the new object to
 * the members injector, so any field-level injection runs after construction. The static create
 * method only wraps the constructor, so callers can obtain the factory without naming the class's
 * constructor.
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

public final class ClaimFormPresenter_Factory implements Factory<ClaimFormPresenter> {
  /**
   * Applied after the constructor call, so injected fields are not yet set while the
   * ClaimFormPresenter constructor runs.
   */
  private final MembersInjector<ClaimFormPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkServiceProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<Context> contextProvider;

  public ClaimFormPresenter_Factory(
      MembersInjector<ClaimFormPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkServiceProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClaimFormPresenter get() {
    // Arguments follow the constructor's parameter order: data manager, network service,
    // preferences, then context. MembersInjectors.injectMembers returns the same new instance
    // after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ClaimFormPresenter(
            dataManagerProvider.get(),
            networkServiceProvider.get(),
            prefsDataManagerProvider.get(),
            contextProvider.get()));
  }

  public static Factory<ClaimFormPresenter> create(
      MembersInjector<ClaimFormPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkServiceProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    return new ClaimFormPresenter_Factory(
        membersInjector,
        dataManagerProvider,
        networkServiceProvider,
        prefsDataManagerProvider,
        contextProvider);
  }
}
