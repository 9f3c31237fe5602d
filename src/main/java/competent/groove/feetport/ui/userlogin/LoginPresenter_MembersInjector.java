/*
 * Fills LoginPresenter's two field-injected dependencies, ApiHeaders and PrefsDataManager, from
 * providers stored at construction. injectMembers sets both fields after rejecting a null
 * presenter. The static methods each set one field from a provider passed in directly.
 * LoginPresenter_Factory calls this injector right after constructing a presenter.
 */
package competent.groove.feetport.ui.userlogin;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public LoginPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
                                        Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new LoginPresenter_MembersInjector(mApiHeadersProvider, prefsDataManagerProvider);
  }

  /**
   * Calls get() once and overwrites only mApiHeaders, leaving prefsDataManager unchanged.
   */
  public static void injectMApiHeaders(LoginPresenter instance,
                                       Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectPrefsDataManager(LoginPresenter instance,
                                            Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // The null check comes before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
