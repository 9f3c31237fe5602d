/*
 * Fills the dependency fields of a SearchTaskActivity from five providers. The constructor and
 * create only store them, and injectMembers rejects a null target. It then hands four providers to
 * the base-activity injector and assigns get() results to three fields of the activity. The
 * preferences provider serves both the base class and prefsDataManager, each through its own use,
 * so the two see one object only if the provider returns the same instance.
 */
package competent.groove.feetport.ui.newTask.search;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTaskActivity_MembersInjector implements MembersInjector<SearchTaskActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider covers two injection points, the base-class preferences manager and this class's
   * prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskStageMvpPresenter> taskPresenterProvider;

  public SearchTaskActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.taskPresenterProvider = taskPresenterProvider;
  }

  public static MembersInjector<SearchTaskActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider) {
    return new SearchTaskActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        taskPresenterProvider);
  }

  @Override
  public void injectMembers(SearchTaskActivity instance) {
    // Checked before any provider is used, so a null target throws without resolving anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields go first, in this order, before any field of this class is set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.taskPresenter = taskPresenterProvider.get();
    // Calls get() on the same provider that was passed to injectMPrefsManager above; the assigned
    // object matches the base-class one only if the provider returns a shared instance.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
