/*
 * Fills the injectable fields of a CallNotDetectLogFeedbackActivity. The inherited BaseActivity
 * fields come first, through BaseActivity_MembersInjector's static helpers, and then the
 * activity's own modifyThemeColour, dataManager and mPresenter fields are set straight from the
 * providers. Its shape matches the CallLogFeedbackActivity injector, with the same five providers
 * and the same FeedBackPresenter type. create only wraps the constructor, and a null activity is
 * refused first.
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

public final class CallNotDetectLogFeedbackActivity_MembersInjector
    implements MembersInjector<CallNotDetectLogFeedbackActivity> {
  private final Provider<NetworkError> networkErrorProvider;
  /**
   * Shared by two targets: the inherited data manager and the activity's own dataManager field.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;
  private final Provider<PrefsDataManager> mPrefsManagerProvider;
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public CallNotDetectLogFeedbackActivity_MembersInjector(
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

  public static MembersInjector<CallNotDetectLogFeedbackActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new CallNotDetectLogFeedbackActivity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CallNotDetectLogFeedbackActivity instance) {
    // Rejecting null here means no field is half-set when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(
        instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Reads the provider again instead of reusing the base value. Both fields point at one object
    // only when the provider hands back the same instance on every call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    // The presenter is assigned last; nothing in this injector reads it, so its position in the
    // order has no effect here.
    instance.mPresenter = mPresenterProvider.get();
  }
}
