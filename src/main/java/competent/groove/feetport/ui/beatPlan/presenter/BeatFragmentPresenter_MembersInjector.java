/*
 * Dagger members injector for BeatFragmentPresenter whose only job is setting mApiHeaders from the
 * provider, both in injectMembers and in the static helper.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatFragmentPresenter_MembersInjector implements MembersInjector<BeatFragmentPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public BeatFragmentPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<BeatFragmentPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new BeatFragmentPresenter_MembersInjector(mApiHeadersProvider);
  }

  public static void injectMApiHeaders(BeatFragmentPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(BeatFragmentPresenter instance) {
    // A null target fails fast with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
