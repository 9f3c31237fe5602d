/*
 * Dagger members injector that fills AreaMappingDialogPresenter's @Inject apiHeaders field after
 * its constructor has run. injectMembers rejects a null target before assigning, while the static
 * injectApiHeaders assigns without that check. Both take a value from the provider on each call;
 * whether it is a new object depends on the binding's scope.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AreaMappingDialogPresenter_MembersInjector implements MembersInjector<AreaMappingDialogPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public AreaMappingDialogPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<AreaMappingDialogPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new AreaMappingDialogPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(AreaMappingDialogPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Overwrites any value the field already holds.
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectApiHeaders(AreaMappingDialogPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
