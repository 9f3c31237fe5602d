/*
 * Sets the mApiHeaders field of a SentQuizPresenter from its provider once the presenter exists.
 * That field must stay non-private for this direct write.
 */
package competent.groove.feetport.ui.Quiz.controller;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SentQuizPresenter_MembersInjector implements MembersInjector<SentQuizPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public SentQuizPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<SentQuizPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new SentQuizPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(SentQuizPresenter instance) {
    // A null presenter fails with this message before the provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails at the assignment.
   */
  public static void injectMApiHeaders(SentQuizPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
