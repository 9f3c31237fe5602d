/*
 * Dagger factory for TaskData. get() constructs a TaskData from a DataManager and a
 * PrefsDataManager drawn from providers. It runs no member injection, because TaskData takes
 * everything through its constructor. Each call builds a new instance, so keeping a single shared
 * copy is left to the @Singleton scope.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDataFactory implements Factory<TaskData> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public TaskDataFactory(Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public TaskData get() {
    return new TaskData(dataManagerProvider.get(), prefsDataManagerProvider.get());
  }

  public static Factory<TaskData> create(Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new TaskDataFactory(dataManagerProvider, prefsDataManagerProvider);
  }
}
