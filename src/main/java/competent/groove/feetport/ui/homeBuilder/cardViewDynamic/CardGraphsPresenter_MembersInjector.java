/*
 * Sets the ApiHeaders field of a CardGraphsPresenter after construction, because that field is not
 * a constructor parameter. injectMembers rejects a null presenter, while the static
 * injectMApiHeaders makes the same assignment from a given provider without the null check.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardGraphsPresenter_MembersInjector implements MembersInjector<CardGraphsPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CardGraphsPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CardGraphsPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new CardGraphsPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(CardGraphsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Resolved once per injection; the presenter keeps this instance for signing all later
    // requests.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(CardGraphsPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
