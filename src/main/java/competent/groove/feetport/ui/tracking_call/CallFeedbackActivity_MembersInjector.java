/*
 * Implements Dagger's MembersInjector for CallFeedbackActivity. injectMembers first fills the
 * inherited BaseActivity fields through the BaseActivity_MembersInjector helpers. It then sets
 * this class's presenter, theme and data manager fields. All values come from providers handed to
 * the constructor or to create, in the same parameter order.
 */
package competent.groove.feetport.ui.tracking_call;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallFeedbackActivity_MembersInjector implements MembersInjector<CallFeedbackActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  // One provider feeds both the base mDataManager and this activity's dataManager. Whether they
  // get the same object depends on the provider's scope.
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FeedBackPresenter> mPresenterProvider;

  public CallFeedbackActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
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

  public static MembersInjector<CallFeedbackActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new CallFeedbackActivity_MembersInjector(networkErrorProvider, dataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CallFeedbackActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then the subclass's own fields, each with a fresh
    // get() call on its provider.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // modifyThemeColourProvider.get() is called here and in the base injection above. Both fields
    // share one object only if the provider is scoped to return one instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }

  // Static helpers set a single field from a provider, so callers can inject fields one at a time
  // instead of through injectMembers.
  public static void injectDataManager(CallFeedbackActivity instance,
      Provider<DataManager> dataManager) {
    instance.dataManager = dataManager.get();
  }

  public static void injectMPresenter(CallFeedbackActivity instance,
      Provider<FeedBackPresenter> mPresenter) {
    instance.mPresenter = mPresenter.get();
  }

  public static void injectModifyThemeColour(CallFeedbackActivity instance,
      Provider<ModifyThemeColour> modifyThemeColour) {
    instance.modifyThemeColour = modifyThemeColour.get();
  }
}
