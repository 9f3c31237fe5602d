/*
 * Sets the ApiHeaders field on UserProfilePresenter from a provider. This happens either through
 * injectMembers, which first rejects a null presenter, or through the static injectMApiHeaders
 * with an explicit provider. Each path calls the provider's get once per injection.
 */
package competent.groove.feetport.ui.userprofile;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector
    implements MembersInjector<UserProfilePresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public UserProfilePresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new UserProfilePresenter_MembersInjector(mApiHeadersProvider);
  }

  public static void injectMApiHeaders(UserProfilePresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    // The null check comes before the provider call, so a rejected injection never touches the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
