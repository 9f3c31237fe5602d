/*
 * Fills the mApiHeaders field of an already constructed SubscriberPresenter with whatever its
 * provider returns, as the field-injection step after construction.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberPresenter_MembersInjector implements MembersInjector<SubscriberPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public SubscriberPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<SubscriberPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new SubscriberPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(SubscriberPresenter instance) {
    // A null target fails fast with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so repeated injection may store a different ApiHeaders
    // object.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
