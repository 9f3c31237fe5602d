/*
 * Sets a MeetingListPresenter's apiHeaders field from one provider; MeetingListPresenterFactory
 * runs it right after building each presenter.
 */
package competent.groove.feetport.ui.newMeeting.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingListPresenter_MembersInjector implements MembersInjector<MeetingListPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public MeetingListPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<MeetingListPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new MeetingListPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(MeetingListPresenter instance) {
    // A null presenter throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injection; the direct assignment needs apiHeaders to be visible from this
    // package.
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
