/*
 * Sets the apiHeaders field on a CreateMeetingPresenter after construction, taking the value from
 * a single provider; CreateMeetingPresenterFactory applies it to each presenter it builds.
 */
package competent.groove.feetport.ui.newMeeting.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMeetingPresenter_MembersInjector
    implements MembersInjector<CreateMeetingPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public CreateMeetingPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<CreateMeetingPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new CreateMeetingPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(CreateMeetingPresenter instance) {
    // Null input throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection.
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
