/*
 * Fills the injected fields of a ChooseActivityForNewMeeting instance from five providers.
 * injectMembers first passes the network-error, data-manager, prefs-manager and theme providers to
 * the static helpers of BaseActivity_MembersInjector. It then assigns this class's own theme,
 * presenter and prefs fields. The static inject methods each set one field, so they can be called
 * without building an injector. One prefs provider feeds both the base prefs field and
 * prefsDataManager, with a separate get() call for each.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseActivityForNewMeeting_MembersInjector implements MembersInjector<ChooseActivityForNewMeeting> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Shared by two targets: the prefs manager set through BaseActivity_MembersInjector and this
   * class's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ActivitySelectionController> mPresenterProvider;

  /**
   * Only stores the providers and does not call them; no object is obtained until injectMembers or
   * a static inject method runs.
   */
  public ChooseActivityForNewMeeting_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivitySelectionController> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and returns a new
   * injector.
   */
  public static MembersInjector<ChooseActivityForNewMeeting> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivitySelectionController> mPresenterProvider) {
    return new ChooseActivityForNewMeeting_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  /**
   * Each static helper calls get() on its provider once, so the instance receives whatever that
   * provider's scope hands out at that moment.
   */
  public static void injectMPresenter(ChooseActivityForNewMeeting instance,
      Provider<ActivitySelectionController> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ChooseActivityForNewMeeting instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(ChooseActivityForNewMeeting instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(ChooseActivityForNewMeeting instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so the assignments below run on an object whose
    // inherited fields are already set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme provider is asked again here, so whether this field and the one filled through
    // BaseActivity_MembersInjector hold the same object depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
