/*
 * Fills a MeFragment's injectable fields from six stored providers. injectMembers first passes the
 * network-error and theme-colour providers to the base fragment's injector. It then assigns
 * modifyThemeColour, formData, taskPresenter, prefsDataManager and dataManager from their own
 * get() calls. The injector holds no other state and can be reused across fragment instances.
 */
package competent.groove.feetport.ui.newTask.me;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<TaskStageMvpPresenter> taskPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MeFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.formDataProvider = formDataProvider;
    this.taskPresenterProvider = taskPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MeFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MeFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, formDataProvider, taskPresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null fragment throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider is used twice: once through the base injector and once here with a
    // separate get(). Both uses see the same object only if that binding hands out a shared
    // instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // If any get() from here on throws, the fields after it keep their earlier values.
    instance.formData = formDataProvider.get();
    instance.taskPresenter = taskPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
