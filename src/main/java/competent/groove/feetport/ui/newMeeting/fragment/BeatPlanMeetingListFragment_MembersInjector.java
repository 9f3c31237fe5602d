/*
 * Fills a BeatPlanMeetingListFragment's fields from four providers. injectMembers passes the
 * network-error and theme-colour providers to the base fragment helpers, then sets the fragment's
 * own modifyThemeColour, prefsDataManager and beatActionPresenter fields. Unlike the activity
 * injectors in this package, no data-manager provider is involved, and the prefs provider here
 * reaches only the subclass field.
 */
package competent.groove.feetport.ui.newMeeting.fragment;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatPlanMeetingListFragment_MembersInjector
    implements MembersInjector<BeatPlanMeetingListFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Supplies the fragment's beatActionPresenter, a presenter type from the beat plan package
   * rather than one of the meeting presenters.
   */
  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  public BeatPlanMeetingListFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
  }

  public static MembersInjector<BeatPlanMeetingListFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    return new BeatPlanMeetingListFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        prefsDataManagerProvider,
        beatActionPresenterProvider);
  }

  @Override
  public void injectMembers(BeatPlanMeetingListFragment instance) {
    // Null input throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment helpers run first and receive the providers themselves.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider is asked again here, separately from the base helper, so the two
    // may or may not yield the same object.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }
}
