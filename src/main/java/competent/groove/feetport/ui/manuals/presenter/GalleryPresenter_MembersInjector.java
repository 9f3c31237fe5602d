/*
 * Dagger member injector that puts an ApiHeaders instance into GalleryPresenter's field after the
 * constructor runs. A null instance is rejected with a NullPointerException.
 */
package competent.groove.feetport.ui.manuals.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public GalleryPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<GalleryPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new GalleryPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectApiHeaders(instance, apiHeadersProvider);
  }

  /**
   * Takes a value from the provider on each injection, so what is shared depends on how the
   * provider is scoped.
   */
  public static void injectApiHeaders(GalleryPresenter instance, Provider<ApiHeaders> apiHeaders) {
    instance.apiHeaders = apiHeaders.get();
  }
}
