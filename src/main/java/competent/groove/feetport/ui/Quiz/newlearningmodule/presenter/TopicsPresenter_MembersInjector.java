/*
 * Fills the apiHeaders field of a TopicsPresenter from a provider. It can do this through
 * injectMembers on a whole instance, or through the static injectApiHeaders helper.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicsPresenter_MembersInjector implements MembersInjector<TopicsPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public TopicsPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<TopicsPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new TopicsPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(TopicsPresenter instance) {
    // A null target fails at once with a NullPointerException that carries a clear message, before
    // any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectApiHeaders(TopicsPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    // Unlike injectMembers, this helper has no null check, so a null instance throws at the field
    // write.
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
