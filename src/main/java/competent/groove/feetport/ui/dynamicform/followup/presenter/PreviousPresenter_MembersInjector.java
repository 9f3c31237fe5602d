/*
 * Sets the injected fields of an existing PreviousPresenter: taskSettings from a TaskData provider
 * and mDataManager from a DataManager provider. injectMembers sets both after checking the target,
 * and the static methods each set a single field from a provider given at the call.
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviousPresenter_MembersInjector implements MembersInjector<PreviousPresenter> {
  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public PreviousPresenter_MembersInjector(Provider<TaskData> taskSettingsProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.taskSettingsProvider = taskSettingsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<PreviousPresenter> create(
      Provider<TaskData> taskSettingsProvider, Provider<DataManager> mDataManagerProvider) {
    return new PreviousPresenter_MembersInjector(taskSettingsProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PreviousPresenter instance) {
    // A null presenter fails at once with a message, before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskSettings = taskSettingsProvider.get();
    // This overwrites the DataManager the constructor stored, so the provider passed here decides
    // which one the presenter uses.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectTaskSettings(PreviousPresenter instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  public static void injectMDataManager(PreviousPresenter instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
