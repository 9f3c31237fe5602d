/*
 * Fills a NewMeetingListFragment's fields from three providers. injectMembers hands the
 * network-error and theme-colour providers to the base fragment helpers, then sets the fragment's
 * mPresenter to a MeetingListPresenter and its own modifyThemeColour field.
 */
package competent.groove.feetport.ui.newMeeting.fragment;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeetingListFragment_MembersInjector
    implements MembersInjector<NewMeetingListFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Each injectMembers call asks this provider once, so the fragment gets whatever instance the
   * provider returns at that moment.
   */
  private final Provider<MeetingListPresenter> mPresenterProvider;

  public NewMeetingListFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingListPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMeetingListFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingListPresenter> mPresenterProvider) {
    return new NewMeetingListFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMeetingListFragment instance) {
    // A null fragment fails immediately with NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider is used twice per injection: once by the base helper above and
    // once on the next line.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
