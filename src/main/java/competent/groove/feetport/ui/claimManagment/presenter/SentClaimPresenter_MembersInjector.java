/*
 * Sets the field-injected ApiHeaders on an already constructed SentClaimPresenter, taking a fresh
 * value from the provider on each call.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentClaimPresenter_MembersInjector implements MembersInjector<SentClaimPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public SentClaimPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<SentClaimPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new SentClaimPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(SentClaimPresenter instance) {
    // A null target is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static variant that assigns the field without the null check, so a null instance fails with a
   * plain NullPointerException.
   */
  public static void injectMApiHeaders(
      SentClaimPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
