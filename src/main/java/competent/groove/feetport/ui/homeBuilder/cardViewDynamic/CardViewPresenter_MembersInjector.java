/*
 * Supplies the ApiHeaders field that CardViewPresenter declares for field injection, reading the
 * provider each time a presenter is injected.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardViewPresenter_MembersInjector implements MembersInjector<CardViewPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CardViewPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CardViewPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new CardViewPresenter_MembersInjector(mApiHeadersProvider);
  }

  public static void injectMApiHeaders(CardViewPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    // Sets the headers field on an existing presenter without the null check that injectMembers
    // performs.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(CardViewPresenter instance) {
    // A null presenter is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
