/*
 * Fills a BaseSlideFragment's single network error handler from a provider given at construction.
 * injectMembers rejects a null fragment before calling get(). The static helper sets the same
 * field from the provider passed in, with no null check.
 */
package competent.groove.feetport.ui.base;

import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSlideFragment_MembersInjector implements MembersInjector<BaseSlideFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  public BaseSlideFragment_MembersInjector(Provider<NetworkError> networkErrorProvider) {
    this.networkErrorProvider = networkErrorProvider;
  }

  public static MembersInjector<BaseSlideFragment> create(
      Provider<NetworkError> networkErrorProvider) {
    return new BaseSlideFragment_MembersInjector(networkErrorProvider);
  }

  @Override
  public void injectMembers(BaseSlideFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection instead of caching a value in this class.
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectNetworkError(
      BaseSlideFragment instance, Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }
}
