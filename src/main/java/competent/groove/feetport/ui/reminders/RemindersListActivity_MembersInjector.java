/*
 * Fills the dependency fields of a RemindersListActivity from six providers. The constructor or
 * create captures the providers. injectMembers then fills the base activity's fields through
 * BaseActivity_MembersInjector, and after that the activity's own fields. Four providers feed both
 * levels, so each of them is asked twice per injection. The base and subclass fields therefore
 * hold the same object only if that provider returns a shared instance. The static inject methods
 * each set one field, for callers that inject fields one at a time.
 */
package competent.groove.feetport.ui.reminders;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindersListActivity_MembersInjector implements MembersInjector<RemindersListActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Feeds both the base activity's mPrefsManager and this activity's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RemindersListPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  public RemindersListActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RemindersListPresenter> mPresenterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Works like the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<RemindersListActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RemindersListPresenter> mPresenterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new RemindersListActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(RemindersListActivity instance) {
    // Fails fast on null before any provider is called, so no instance is requested only to be
    // thrown away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first. The subclass lines below then fetch again from the same
    // providers, so a provider that makes a new object per call leaves base and subclass holding
    // different instances.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get happens once per injection, so an unscoped presenter provider gives every activity
    // instance its own presenter.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.tapTarget = tapTargetProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do no null check on instance, so a null one ends in a
   * NullPointerException from the field write.
   */
  public static void injectMPresenter(RemindersListActivity instance,
      Provider<RemindersListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(RemindersListActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(RemindersListActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(RemindersListActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTapTarget(RemindersListActivity instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }
}
