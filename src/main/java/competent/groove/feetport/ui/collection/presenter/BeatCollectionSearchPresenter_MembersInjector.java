/*
 * Sets the field-injected mApiHeaders of a BeatCollectionSearchPresenter. injectMembers rejects a
 * null presenter before it calls the provider it has held since construction. The static
 * injectMApiHeaders uses a provider the caller passes in and has no null check, so it throws only
 * when it writes to a null presenter.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatCollectionSearchPresenter_MembersInjector implements MembersInjector<BeatCollectionSearchPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public BeatCollectionSearchPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<BeatCollectionSearchPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new BeatCollectionSearchPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(BeatCollectionSearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mApiHeaders gets its value only here or in injectMApiHeaders, so a presenter that is built
    // but never injected keeps it null.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(BeatCollectionSearchPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
