/*
 * Assigns the two field-injected members of SelectAssignUserMvpPresenter, the API headers and the
 * preferences manager, from providers stored at construction; it does not construct the presenter
 * itself.
 */
package competent.groove.feetport.ui.newTask.assignUser;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAssignUserMvpPresenter_MembersInjector implements MembersInjector<SelectAssignUserMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public SelectAssignUserMvpPresenter_MembersInjector(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<SelectAssignUserMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new SelectAssignUserMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(SelectAssignUserMvpPresenter instance) {
    // Rejects a null presenter with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call resolves both providers afresh, so injecting one presenter twice may replace these
    // references, depending on provider scope.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
