/*
 * Fills the injectable fields of a CallLogFeedbackActivity in two stages. First come the
 * BaseActivity fields, set through the static helpers of BaseActivity_MembersInjector. Then the
 * activity's own modifyThemeColour, dataManager and mPresenter fields are assigned directly from
 * the providers. The static create method only wraps the constructor. A null activity is rejected
 * before any field is touched.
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

public final class CallLogFeedbackActivity_MembersInjector
    implements MembersInjector<CallLogFeedbackActivity> {
  private final Provider<NetworkError> networkErrorProvider;
  /**
   * One provider serves both the base class's data manager and the subclass's dataManager field.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;
  private final Provider<PrefsDataManager> mPrefsManagerProvider;
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public CallLogFeedbackActivity_MembersInjector(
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

  public static MembersInjector<CallLogFeedbackActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new CallLogFeedbackActivity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CallLogFeedbackActivity instance) {
    // Checked up front so a null instance fails with a clear message instead of partway through
    // the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before subclass members, and the helpers receive the
    // providers rather than values.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(
        instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // This get() is a separate call from the one passed to the base helper. The base and subclass
    // fields therefore hold the same object only if the provider returns the same one each time.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
