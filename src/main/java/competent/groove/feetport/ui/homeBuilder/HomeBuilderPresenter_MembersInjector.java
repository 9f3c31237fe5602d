/*
 * Fills the mApiHeaders field of an already constructed HomeBuilderPresenter, taking a value from
 * the ApiHeaders provider on each call.
 */
package competent.groove.feetport.ui.homeBuilder;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBuilderPresenter_MembersInjector implements MembersInjector<HomeBuilderPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public HomeBuilderPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<HomeBuilderPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new HomeBuilderPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(HomeBuilderPresenter instance) {
    // A null presenter fails fast here, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static variant for callers that inject just this field. It does no null check of its own, so a
   * null instance fails on the assignment instead.
   */
  public static void injectMApiHeaders(HomeBuilderPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
