/*
 * Sets the one field-injected member of LevelsPresenter, apiHeaders, from its provider;
 * constructor dependencies are not touched here. injectMembers rejects a null target with
 * NullPointerException, while the static injectApiHeaders sets the same field without that check.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelsPresenter_MembersInjector implements MembersInjector<LevelsPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public LevelsPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<LevelsPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new LevelsPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(LevelsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh value from the provider on each call, so repeated injection overwrites the
    // field.
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectApiHeaders(LevelsPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
