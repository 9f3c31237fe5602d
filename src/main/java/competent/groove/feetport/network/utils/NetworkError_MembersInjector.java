/*
 * Fills the three injected fields of an existing NetworkError (API headers, alerts and logout)
 * from their providers, getting a fresh value from every provider on each injectMembers call. The
 * static inject methods set one field each from a given provider, so a caller can inject fields
 * singly. create() wraps the three providers in a new injector.
 */
package competent.groove.feetport.network.utils;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.dialogs.CustomAlerts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkError_MembersInjector implements MembersInjector<NetworkError> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<Logout> logoutProvider;

  public NetworkError_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<CustomAlerts> customAlertsProvider, Provider<Logout> logoutProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.logoutProvider = logoutProvider;
  }

  public static MembersInjector<NetworkError> create(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<CustomAlerts> customAlertsProvider, Provider<Logout> logoutProvider) {
    return new NetworkError_MembersInjector(mApiHeadersProvider, customAlertsProvider, logoutProvider);
  }

  @Override
  public void injectMembers(NetworkError instance) {
    // A null instance is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.logout = logoutProvider.get();
  }

  /**
   * The single-field helpers do no null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectMApiHeaders(NetworkError instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectCustomAlerts(NetworkError instance, Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  public static void injectLogout(NetworkError instance, Provider<Logout> logoutProvider) {
    instance.logout = logoutProvider.get();
  }
}
