/*
 * Sets VideosPresenter's apiHeaders field after construction, taking a value from the provider on
 * each call. injectMembers rejects a null target before assigning. The static injectApiHeaders
 * performs the same assignment with a provider the caller supplies.
 */
package competent.groove.feetport.ui.manuals.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosPresenter_MembersInjector implements MembersInjector<VideosPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public VideosPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<VideosPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new VideosPresenter_MembersInjector(apiHeadersProvider);
  }

  public static void injectApiHeaders(VideosPresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }

  @Override
  public void injectMembers(VideosPresenter instance) {
    // Fails fast with a clear message, instead of a bare NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
