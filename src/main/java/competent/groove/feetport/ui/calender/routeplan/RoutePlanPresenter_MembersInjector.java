/*
 * Sets the @Inject fields of a RoutePlanPresenter that already exists. Its only field is
 * apiHeaders, taken fresh from the provider on each call.
 */
package competent.groove.feetport.ui.calender.routeplan;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RoutePlanPresenter_MembersInjector implements MembersInjector<RoutePlanPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public RoutePlanPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<RoutePlanPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new RoutePlanPresenter_MembersInjector(apiHeadersProvider);}

  @Override
  public void injectMembers(RoutePlanPresenter instance) {
    // A null instance fails here with this message before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectApiHeaders(instance, apiHeadersProvider);
  }

  public static void injectApiHeaders(RoutePlanPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    // This direct write works only because apiHeaders has package access and this class is in the
    // same package.
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
