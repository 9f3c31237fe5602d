/*
 * Sets the field-injected ApiHeaders on an already built CollectionSearchPresenter, using the
 * provider given at creation.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.presenter;

import competent.groove.feetport.network.ApiHeaders;

import javax.inject.Provider;

public final class CollectionSearchPresenter_MembersInjector implements dagger.MembersInjector<CollectionSearchPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CollectionSearchPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static dagger.MembersInjector<CollectionSearchPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new CollectionSearchPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(CollectionSearchPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectMApiHeaders(instance, mApiHeadersProvider);
  }

  public static void injectMApiHeaders(CollectionSearchPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    // Assigns the field directly, which works because mApiHeaders is package-visible and this
    // class shares the presenter's package; the provider is called once per injection.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
