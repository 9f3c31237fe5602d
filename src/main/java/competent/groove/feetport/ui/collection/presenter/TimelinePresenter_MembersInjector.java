/*
 * Sets the ApiHeaders and NetworkError fields of TimelinePresenter from two providers once the
 * presenter exists. injectMembers fills both fields, while each static inject method sets one
 * field from a provider the caller passes in.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TimelinePresenter_MembersInjector implements MembersInjector<TimelinePresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<NetworkError> networkErrorProvider;

  public TimelinePresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<NetworkError> networkErrorProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.networkErrorProvider = networkErrorProvider;
  }

  public static MembersInjector<TimelinePresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<NetworkError> networkErrorProvider) {
    return new TimelinePresenter_MembersInjector(mApiHeadersProvider, networkErrorProvider);
  }

  @Override
  public void injectMembers(TimelinePresenter instance) {
    // A null presenter fails at once with a NullPointerException carrying this message, before any
    // provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the providers again, so injecting twice can replace both fields with other
    // instances, depending on how the providers are scoped.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectMApiHeaders(TimelinePresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectNetworkError(TimelinePresenter instance,
      Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }
}
