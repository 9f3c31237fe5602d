/*
 * Fills the injectable fields of a CallTrackingPopupActivity. The inherited BaseActivity fields
 * come first, through BaseActivity_MembersInjector's static helpers, and then the activity's own
 * dataManager and mPresenter fields are set from the providers. Unlike the two feedback-activity
 * injectors, it assigns no subclass modifyThemeColour field; the theme provider feeds only the
 * base helper. create only wraps the constructor, and a null activity is refused first.
 */
package competent.groove.feetport.ui.newCallTracking;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.tracking_call.FeedBackPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallTrackingPopupActivity_MembersInjector
    implements MembersInjector<CallTrackingPopupActivity> {
  private final Provider<NetworkError> networkErrorProvider;
  /**
   * Feeds both the base data manager and this activity's dataManager field.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;
  private final Provider<PrefsDataManager> mPrefsManagerProvider;
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public CallTrackingPopupActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FeedBackPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallTrackingPopupActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new CallTrackingPopupActivity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CallTrackingPopupActivity instance) {
    // Fails before any assignment, so a null target never ends up partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(
        instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // A second get() call, separate from the one behind the base field. The two fields share one
    // object only if the provider returns the same instance each time.
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    // The presenter type is FeedBackPresenter from the tracking_call package, the same type the
    // feedback activities receive.
    instance.mPresenter = mPresenterProvider.get();
  }
}
