/*
 * Dagger members injector that sets a presenter's ApiHeaders field from a provider once the
 * presenter exists. injectMembers is the instance path, and injectApiHeaders is a static path that
 * takes the provider per call.
 */
package competent.groove.feetport.ui.userlogin.emailverification;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationPresenter_MembersInjector
    implements MembersInjector<EmailVerificationPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public EmailVerificationPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<EmailVerificationPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new EmailVerificationPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(EmailVerificationPresenter instance) {
    // A null target fails right away, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether presenters share one ApiHeaders object depends
    // on the provider's scope.
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectApiHeaders(EmailVerificationPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
