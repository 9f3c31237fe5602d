/*
 * Performs field injection for FiltersPresenter, whose constructor does not take ApiHeaders. After
 * construction, injectMembers copies a value from the headers provider into the presenter's
 * package-visible field. The static helper sets the same field for one-off use.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersPresenter_MembersInjector implements MembersInjector<FiltersPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public FiltersPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<FiltersPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new FiltersPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(FiltersPresenter instance) {
    // A null target fails at once with an explicit message instead of a later unexplained crash.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHeaders = apiHeadersProvider.get();
  }

  /**
   * Static form of the same assignment; it skips the null check, so a null instance throws on the
   * field write.
   */
  public static void injectApiHeaders(FiltersPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
