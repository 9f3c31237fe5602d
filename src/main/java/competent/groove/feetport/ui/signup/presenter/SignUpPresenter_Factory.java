/*
 * Builds a new SignUpPresenter on every get call. The three constructor arguments come from their
 * providers, then the members injector fills the field-injected headers before the presenter is
 * returned. This order matters because the presenter's request methods read those headers.
 */
package competent.groove.feetport.ui.signup.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsDataManager> prefsManagerProvider;

  public SignUpPresenter_Factory(MembersInjector<SignUpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsDataManager> prefsManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so callers never receive it with mApiHeaders unset.
    return MembersInjectors.injectMembers(membersInjector, new SignUpPresenter(dataManagerProvider.get(), apiServiceProvider.get(), prefsManagerProvider.get()));
  }

  /**
   * Only stores the injector and providers, and no presenter is built until get is called.
   */
  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> membersInjector, Provider<DataManager> dataManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PrefsDataManager> prefsManagerProvider) {
    return new SignUpPresenter_Factory(membersInjector, dataManagerProvider, apiServiceProvider, prefsManagerProvider);
  }
}
