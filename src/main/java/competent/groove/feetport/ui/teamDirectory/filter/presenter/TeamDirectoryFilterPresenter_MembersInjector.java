/*
 * Assigns mApiHeaders and mPrefsDataManager on a TeamDirectoryFilterPresenter, one get() each. The
 * filter presenter factory runs it immediately after constructing the presenter.
 */
package competent.groove.feetport.ui.teamDirectory.filter.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDirectoryFilterPresenter_MembersInjector
    implements MembersInjector<TeamDirectoryFilterPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  /**
   * Keeps the providers only; values are fetched on every injectMembers call.
   */
  public TeamDirectoryFilterPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<TeamDirectoryFilterPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new TeamDirectoryFilterPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TeamDirectoryFilterPresenter instance) {
    // A null instance throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one after another, so if the second provider throws, mApiHeaders is
    // already set.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
