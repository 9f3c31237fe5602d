/*
 * Sets the one field-injected member of SignUpPresenter, its ApiHeaders, taking a value from the
 * provider on each injection.
 */
package competent.groove.feetport.ui.signup.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public SignUpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<SignUpPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new SignUpPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    // A null presenter is rejected with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Sets the same field without the null check, for callers that inject it alone.
   */
  public static void injectMApiHeaders(SignUpPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
