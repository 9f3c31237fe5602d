/*
 * Fills FormsTaskList's injectable fields from six Dagger providers. The constructor and create
 * store the providers, and injectMembers uses them in order: base-activity fields through
 * BaseActivity_MembersInjector first, then the activity's own fields through fresh get() calls.
 * The prefs provider backs three fields (base mPrefsManager, prefsDataManager and the activity's
 * mPrefsManager). The data-manager and theme providers are each read twice. Whether those fields
 * share objects depends on the provider's scope. The static methods set one field each.
 */
package competent.groove.feetport.ui.tasklist;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.tasklist.presenter.TaskListPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormsTaskList_MembersInjector implements MembersInjector<FormsTaskList> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Read three times per injection: once for the base activity, then for prefsDataManager and for
   * mPrefsManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskListPresenter> mPresenterProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  public FormsTaskList_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskListPresenter> mPresenterProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Static factory that passes its providers to the constructor in the same order.
   */
  public static MembersInjector<FormsTaskList> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskListPresenter> mPresenterProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new FormsTaskList_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, piwikTrackerProvider);
  }

  @Override
  public void injectMembers(FormsTaskList instance) {
    // A null target throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, so they are set by the time the subclass fields are
    // assigned.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each assignment calls get() separately. An unscoped provider would give prefsDataManager and
    // mPrefsManager different objects.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each static method calls get() once and assigns a single field.
   */
  public static void injectMDataManager(FormsTaskList instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets mPrefsManager, using a provider parameter named after prefsDataManager.
   */
  public static void injectMPrefsManager(FormsTaskList instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.mPrefsManager = prefsDataManagerProvider.get();
  }

  public static void injectMPresenter(FormsTaskList instance,
      Provider<TaskListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(FormsTaskList instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(FormsTaskList instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectPrefsDataManager(FormsTaskList instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
