/*
 * Sets the apiHeaders field of an already constructed PendingQuizPresentser from a provider.
 */
package competent.groove.feetport.ui.Quiz.controller;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PendingQuizPresentser_MembersInjector implements MembersInjector<PendingQuizPresentser> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public PendingQuizPresentser_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<PendingQuizPresentser> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new PendingQuizPresentser_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(PendingQuizPresentser instance) {
    // A null presenter fails here with this message, before the provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiHeaders = apiHeadersProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check, so a null instance fails with a
   * NullPointerException at the assignment.
   */
  public static void injectApiHeaders(PendingQuizPresentser instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
