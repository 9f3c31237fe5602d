/*
 * Injects ReminderListFragment's fields: first the two members declared on its base fragment
 * through BaseFragment_MembersInjector, then the fragment's own presenter, data managers, theme
 * colour and tap-target helper. The theme-colour provider serves both the base-class member and
 * the fragment's own field and is called once for each, so the two share an object only if that
 * provider returns one. Each static inject method sets one field from the provider it is given.
 */
package competent.groove.feetport.ui.reminders;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.reminders.presenter.RemindersListPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderListFragment_MembersInjector implements MembersInjector<ReminderListFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Source of the presenter the fragment attaches to in onCreateView; get() is called once per
   * injection.
   */
  private final Provider<RemindersListPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  public ReminderListFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RemindersListPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  public static MembersInjector<ReminderListFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RemindersListPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new ReminderListFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        mDataManagerProvider,
        prefsDataManagerProvider,
        tapTargetProvider);
  }

  /**
   * Static setters call get() once and skip the null check that injectMembers performs.
   */
  public static void injectMDataManager(ReminderListFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(ReminderListFragment instance,
      Provider<RemindersListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ReminderListFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(ReminderListFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTapTarget(ReminderListFragment instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }

  @Override
  public void injectMembers(ReminderListFragment instance) {
    // Fails before any provider runs, so a null target triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first; the fragment's own fields are assigned afterwards.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    // First of two get() calls on the theme-colour provider in this method.
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // Second theme-colour lookup, this time for the fragment's own modifyThemeColour field.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // mDataManager and prefsDataManager have no base-fragment counterpart here, unlike the
    // activity injector, which feeds two fields from each of those providers.
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // tapTarget is the helper setupUi uses for the one-time FAB tap target.
    instance.tapTarget = tapTargetProvider.get();
  }
}
