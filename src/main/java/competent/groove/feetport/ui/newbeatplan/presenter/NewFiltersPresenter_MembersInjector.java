/*
 * Performs field injection for NewFiltersPresenter, whose only @Inject field is the API headers
 * used for signed requests. injectMembers fills it after construction, so the presenter's
 * constructor cannot use it. The static helper sets the same field without the null check.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFiltersPresenter_MembersInjector implements MembersInjector<NewFiltersPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public NewFiltersPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<NewFiltersPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new NewFiltersPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(NewFiltersPresenter instance) {
    // A null target fails with an explicit message before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHeaders = apiHeadersProvider.get();
  }

  /**
   * Helper for callers that need to set only this field; a null instance throws on the field
   * write.
   */
  public static void injectApiHeaders(NewFiltersPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
