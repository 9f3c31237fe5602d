/*
 * Fills the injectable fields of a SelectActivityTerritoryStateActivity from nine javax.inject
 * providers, acting as a dagger MembersInjector. The constructor or the static create factory
 * stores the providers in final fields, and no provider is asked for a value until injectMembers
 * runs. injectMembers first hands four providers to static methods of
 * BaseActivity_MembersInjector. It then calls get() on eight providers and assigns each result
 * directly to a field of the activity, so those fields must be reachable from this package.
 */
package competent.groove.feetport.ui.newTask;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectActivityTerritoryStateActivity_MembersInjector implements MembersInjector<SelectActivityTerritoryStateActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  public SelectActivityTerritoryStateActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider, Provider<TaskData> taskDataProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.taskDataProvider = taskDataProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Does the same as calling the constructor. It does not check the providers for null, so a null
   * provider is not rejected when the injector is built.
   */
  public static MembersInjector<SelectActivityTerritoryStateActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider, Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider, Provider<TaskData> taskDataProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new SelectActivityTerritoryStateActivity_MembersInjector(networkErrorProvider, dataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, formSettingsProvider, mFinishPresenterProvider, taskDataProvider, piwikTrackerProvider);
  }

  @Override
  public void injectMembers(SelectActivityTerritoryStateActivity instance) {
    // Rejects a null target before any provider is touched, so a failed call resolves no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before the subclass assignments and receive the provider objects
    // themselves, not resolved values. If one of them throws, none of the fields below is set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The ModifyThemeColour, PrefsDataManager and DataManager providers were also passed to the
    // base helpers above. Each get() here is a separate call, so a subclass field holds the same
    // object as the base side only if the provider returns the same instance on every call. A
    // get() that throws part way down leaves the later fields unassigned.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
