/*
 * Dagger MembersInjector that fills ChooseContactController's mApiHeaders field from a provider
 * after the object has been constructed.
 */
package competent.groove.feetport.ui.meetings.controller;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseContactController_MembersInjector implements MembersInjector<ChooseContactController> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public ChooseContactController_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<ChooseContactController> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new ChooseContactController_MembersInjector(mApiHeadersProvider);
  }

  /**
   * Rejects a null instance before the provider is read. Each call takes a fresh value from the
   * provider.
   */
  @Override
  public void injectMembers(ChooseContactController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static form of the same assignment. It does no null check, so a null instance throws a
   * NullPointerException on the field write.
   */
  public static void injectMApiHeaders(
      ChooseContactController instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
