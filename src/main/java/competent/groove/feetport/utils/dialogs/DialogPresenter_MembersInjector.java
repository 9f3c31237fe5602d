/*
 * Sets DialogPresenter's single field-injected dependency, its ApiHeaders, from a provider given
 * at creation. injectMembers rejects a null instance before writing, while the static
 * injectMApiHeaders writes the field with no such check.
 */
package competent.groove.feetport.utils.dialogs;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DialogPresenter_MembersInjector implements MembersInjector<DialogPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public DialogPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<DialogPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new DialogPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(DialogPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is called again on every injection, so sharing depends on how it is scoped.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(DialogPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
