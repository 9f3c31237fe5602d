/*
 * Sets the field-injected mApiHeaders of a CustomerChatsPresenter. injectMembers rejects a null
 * presenter and then calls the stored provider. The static injectMApiHeaders uses a provider the
 * caller passes in and has no null check, so a null presenter fails only at the field write.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerChatsPresenter_MembersInjector implements MembersInjector<CustomerChatsPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CustomerChatsPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CustomerChatsPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new CustomerChatsPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(CustomerChatsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loadChats reads this field, so it must be set before the first load.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(CustomerChatsPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
