/*
 * Sets two fields on an existing TaskFilterMvpPresenter: mApiHeaders from an ApiHeaders provider
 * and mPrefsDataManager from a PrefsDataManager provider. The factory for this presenter applies
 * an injector of this type directly after building the object.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterMvpPresenter_MembersInjector implements MembersInjector<TaskFilterMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public TaskFilterMvpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<TaskFilterMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new TaskFilterMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TaskFilterMvpPresenter instance) {
    // A null instance raises a NullPointerException with a message, and neither provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one after another, so an exception from the second provider leaves
    // mApiHeaders set and mPrefsDataManager unchanged.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
