/*
 * Fills the dependency fields of a NewMeetingsActivity from five providers it holds from
 * construction onward. injectMembers first hands the four inherited dependencies to
 * BaseActivity_MembersInjector's static helpers. It then assigns the activity's own presenter,
 * theme and data manager fields directly from the same providers. The static inject methods each
 * set one field, so other code can reuse them without building an injector.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsController;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeetingsActivity_MembersInjector implements MembersInjector<NewMeetingsActivity> {
  /**
   * Providers are kept instead of their values, so nothing is obtained until injection time,
   * through get().
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<NewMeetingsController> mPresenterProvider;

  public NewMeetingsActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<NewMeetingsController> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface so callers depend only on that type.
   */
  public static MembersInjector<NewMeetingsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<NewMeetingsController> mPresenterProvider) {
    return new NewMeetingsActivity_MembersInjector(networkErrorProvider, dataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMeetingsActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is read, so no
    // partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, so the base class dependencies are in place before the subclass
    // fields are assigned.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // modifyThemeColourProvider and dataManagerProvider are read a second time here, after the
    // base helpers used them; whether both reads yield the same object depends on how those
    // providers are bound.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectMPresenter(NewMeetingsActivity instance,
      Provider<NewMeetingsController> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(NewMeetingsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(NewMeetingsActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
