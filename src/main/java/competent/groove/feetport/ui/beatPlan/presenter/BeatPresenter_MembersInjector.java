/*
 * Dagger members injector for BeatPresenter that sets its one injected field, mApiHeaders, from a
 * provider, either through injectMembers or through the static helper.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatPresenter_MembersInjector implements MembersInjector<BeatPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public BeatPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<BeatPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new BeatPresenter_MembersInjector(mApiHeadersProvider);
  }

  public static void injectMApiHeaders(BeatPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(BeatPresenter instance) {
    // A null target throws NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
