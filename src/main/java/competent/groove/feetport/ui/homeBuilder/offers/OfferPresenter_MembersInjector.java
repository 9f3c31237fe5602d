/*
 * Sets the mApiHeaders field of an OfferPresenter that already exists, taking the value from a
 * provider, through either the instance method or the static helper.
 */
package competent.groove.feetport.ui.homeBuilder.offers;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferPresenter_MembersInjector implements MembersInjector<OfferPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public OfferPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<OfferPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new OfferPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(OfferPresenter instance) {
    // A null target fails at once with a NullPointerException instead of silently injecting
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
   */
  public static void injectMApiHeaders(
      OfferPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
