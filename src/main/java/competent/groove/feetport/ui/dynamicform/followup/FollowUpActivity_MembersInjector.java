/*
 * Injects a FollowUpActivity in two rounds. First BaseActivity_MembersInjector fills the inherited
 * network error handler, data manager, preferences manager and theme colour helper. Then the
 * activity's own presenter, form settings, theme colour helper, data manager and preferences
 * manager are set. Both rounds share the same providers but call get() separately, so base and own
 * fields hold the same object only if the provider returns one. A null activity is rejected before
 * any provider runs.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUpActivity_MembersInjector implements MembersInjector<FollowUpActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * This one provider feeds two fields: the base class's mPrefsManager through injectMPrefsManager
   * and this activity's prefsDataManager through injectPrefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FollowUpPresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  public FollowUpActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FollowUpPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<FollowUpActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FollowUpPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider) {
    return new FollowUpActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(FollowUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the subclass's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectFormSettings(instance, formSettingsProvider);
    // The theme colour and data manager providers were already used for the base fields above.
    // Each is asked again here, so an unscoped provider would hand this activity a second,
    // different instance.
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
  }

  /**
   * The static helpers below skip the null check done in injectMembers.
   */
  public static void injectMPresenter(FollowUpActivity instance,
      Provider<FollowUpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectFormSettings(FollowUpActivity instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectModifyThemeColour(FollowUpActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(FollowUpActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(FollowUpActivity instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
