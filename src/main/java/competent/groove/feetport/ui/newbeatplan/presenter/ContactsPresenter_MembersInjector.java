/*
 * Sets ContactsPresenter's field-injected apiHeaders after the presenter is built. Each
 * injectMembers call takes a fresh value from the Provider, after checking that the instance is
 * not null.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ContactsPresenter_MembersInjector implements MembersInjector<ContactsPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public ContactsPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<ContactsPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new ContactsPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(ContactsPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectApiHeaders(instance, apiHeadersProvider);
  }

  /**
   * A static entry point that writes the package-visible apiHeaders field directly, which is why
   * this class must share the presenter's package.
   */
  public static void injectApiHeaders(ContactsPresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
