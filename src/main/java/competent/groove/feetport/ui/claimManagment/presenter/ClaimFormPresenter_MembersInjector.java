/*
 * Sets the presenter's ApiHeaders field, which its constructor does not take, by pulling a value
 * from the provider on each injection. The instance route and the static route assign the same
 * field, and only injectMembers checks for a null target.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimFormPresenter_MembersInjector implements MembersInjector<ClaimFormPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public ClaimFormPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<ClaimFormPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new ClaimFormPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(ClaimFormPresenter instance) {
    // A null target is rejected with an explicit NullPointerException before the provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(ClaimFormPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
