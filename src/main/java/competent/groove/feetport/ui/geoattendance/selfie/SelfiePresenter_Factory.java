/*
 * Builds SelfiePresenter objects in two phases. The constructor gets a Context, ApiService2,
 * DataManager and PrefsDataManager from the stored providers. The members injector then fills the
 * presenter's remaining fields. Every get call asks each provider again, so whether presenters
 * share those objects depends on how the providers are scoped.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelfiePresenter_Factory implements Factory<SelfiePresenter> {
  /**
   * Runs after construction, so the fields it sets are not yet available inside the
   * SelfiePresenter constructor.
   */
  private final MembersInjector<SelfiePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public SelfiePresenter_Factory(
      MembersInjector<SelfiePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public SelfiePresenter get() {
    // The providers are read in the constructor's parameter order, and member injection happens
    // only once the object exists.
    SelfiePresenter presenter =
        new SelfiePresenter(
            contextProvider.get(),
            apiServiceProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point with the same effect as the constructor, typed as Factory so callers depend
   * only on get.
   */
  public static Factory<SelfiePresenter> create(
      MembersInjector<SelfiePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new SelfiePresenter_Factory(
        membersInjector,
        contextProvider,
        apiServiceProvider,
        dataManagerProvider,
        prefsDataManagerProvider);
  }
}
