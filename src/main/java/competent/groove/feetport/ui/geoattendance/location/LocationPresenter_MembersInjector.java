/*
 * Fills LocationPresenter's single field-injected member, mApiHeaders, from its provider.
 * injectMembers rejects a null presenter; the static injectMApiHeaders sets the same field without
 * that check.
 */
package competent.groove.feetport.ui.geoattendance.location;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public LocationPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<LocationPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new LocationPresenter_MembersInjector(mApiHeadersProvider);
  }

  public static void injectMApiHeaders(LocationPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    // Calls get on the provider once and stores the result on the presenter.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    // A null presenter fails with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
