/*
 * Assigns PastPresenter's ApiHeaders field from the held provider whenever an instance is
 * injected.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastPresenter_MembersInjector implements MembersInjector<PastPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public PastPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<PastPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new PastPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(PastPresenter instance) {
    // A null instance throws a NullPointerException with a descriptive message before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static setter for the same field, with no null check on the instance.
   */
  public static void injectMApiHeaders(PastPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
