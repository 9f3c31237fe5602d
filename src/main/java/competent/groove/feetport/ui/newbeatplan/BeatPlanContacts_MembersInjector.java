/*
 * Fills the @Inject fields of BeatPlanContacts from Dagger providers, first the fields of the base
 * activity through BaseActivity_MembersInjector and then the subclass's own fields. The
 * DataManager, PrefsDataManager and ModifyThemeColour providers feed both the base fields and the
 * matching subclass fields, with a separate get() call for each. An instance comes from create or
 * the constructor, and injectMembers is then called for each activity, as
 * activityComponent().inject(this) does in onCreate.
 */
package competent.groove.feetport.ui.newbeatplan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatPlanContacts_MembersInjector implements MembersInjector<BeatPlanContacts> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves both the base mPrefsManager field and this class's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<AddContactPresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  public BeatPlanContacts_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<AddContactPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  /**
   * Forwards to the constructor unchanged, so its parameter order must match the constructor's.
   */
  public static MembersInjector<BeatPlanContacts> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<AddContactPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider) {
    return new BeatPlanContacts_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, customTapTargetProvider, mPresenterProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(BeatPlanContacts instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are assigned first and the subclass fields after them. Since each
    // assignment calls get() again, whether a base field and its subclass twin hold the same
    // object depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectCustomTapTarget(instance, customTapTargetProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectFormSettings(instance, formSettingsProvider);
  }

  /**
   * Each static helper assigns one field from one get() call; they write package-private fields
   * directly, so this class must stay in BeatPlanContacts's package.
   */
  public static void injectModifyThemeColour(BeatPlanContacts instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectCustomTapTarget(BeatPlanContacts instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(BeatPlanContacts instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(BeatPlanContacts instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(BeatPlanContacts instance,
      Provider<AddContactPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectFormSettings(BeatPlanContacts instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
