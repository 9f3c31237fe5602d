/*
 * Sets the mApiHeaders field of an AllUserListPresenter from a single provider, making one get()
 * call for each injectMembers call.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllUserListPresenter_MembersInjector
    implements MembersInjector<AllUserListPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public AllUserListPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<AllUserListPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new AllUserListPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(AllUserListPresenter instance) {
    // A null instance fails fast with NullPointerException before the header provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
