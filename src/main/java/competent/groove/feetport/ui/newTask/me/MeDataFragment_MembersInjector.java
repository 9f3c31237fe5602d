/*
 * Fills a MeDataFragment's injectable fields from ten providers that are stored at construction.
 * Nothing is resolved until injectMembers runs. It first passes the network-error and theme-colour
 * providers to the base fragment's injector, then writes each of this fragment's own fields from a
 * separate get() call. One injector can be built through create or the constructor and reused for
 * any number of fragment instances.
 */
package competent.groove.feetport.ui.newTask.me;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeDataFragment_MembersInjector implements MembersInjector<MeDataFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built here. Arguments are not
   * checked for null, so a null provider for a field set directly in injectMembers only shows up
   * there, as a NullPointerException.
   */
  public MeDataFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.taskDataProvider = taskDataProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static entry point that returns the same injector the constructor builds. It is typed as the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MeDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MeDataFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, rolesPermissionsProvider, mPresenterProvider, prefsDataManagerProvider, piwikTrackerProvider, formSettingsProvider, mFinishPresenterProvider, taskDataProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MeDataFragment instance) {
    // Rejects a null fragment before any provider is asked for an object, so a failed call leaves
    // every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled in first. The base fragment's injector receives the providers
    // themselves rather than resolved objects, and this class's own fields follow.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // modifyThemeColour is written again here from its own get() call after the base step.
    // Provider.get() may return a new or a shared object, depending on how the binding is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Each remaining field takes exactly one get() call. If any provider throws, injection stops
    // and the fields after it, down to dataManager, keep their earlier values.
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
