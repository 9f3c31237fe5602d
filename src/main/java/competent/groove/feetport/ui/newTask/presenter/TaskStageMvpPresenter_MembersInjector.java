/*
 * Fills four fields of an already constructed TaskStageMvpPresenter: mApiHeaders,
 * mPrefsDataManager, formSettings and taskSettings. Each is taken from its matching provider when
 * injectMembers runs. The FormData and TaskData pair is the same pair of types the contact-task
 * injector sets, but here the TaskData goes into a field named taskSettings rather than
 * dataSettings. The factory for this presenter applies an injector of this type right after
 * construction.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskStageMvpPresenter_MembersInjector implements MembersInjector<TaskStageMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  /**
   * Provider of the TaskData value stored in taskSettings.
   */
  private final Provider<TaskData> taskSettingsProvider;

  public TaskStageMvpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskSettingsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskSettingsProvider = taskSettingsProvider;
  }

  public static MembersInjector<TaskStageMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskSettingsProvider) {
    return new TaskStageMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider, formSettingsProvider, taskSettingsProvider);
  }

  @Override
  public void injectMembers(TaskStageMvpPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in the order listed. If the third provider throws, mApiHeaders and
    // mPrefsDataManager are already set while formSettings and taskSettings are not.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
  }
}
