/*
 * Fills the mApiHeaders and mPrefsDataManager fields of an already built
 * TaskFilterCreateMvpPresenter from two providers. The ApiHeaders it assigns is a different type
 * from the ApiService2 the factory passes to the constructor. A presenter that is built and then
 * injected therefore holds both.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterCreateMvpPresenter_MembersInjector implements MembersInjector<TaskFilterCreateMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public TaskFilterCreateMvpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<TaskFilterCreateMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new TaskFilterCreateMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TaskFilterCreateMvpPresenter instance) {
    // Rejects a null presenter before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matters on failure: if the PrefsDataManager provider throws, mApiHeaders is
    // already set and mPrefsDataManager is not.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
