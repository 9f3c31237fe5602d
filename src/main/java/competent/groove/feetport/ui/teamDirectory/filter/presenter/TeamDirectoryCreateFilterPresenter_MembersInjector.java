/*
 * Sets a TeamDirectoryCreateFilterPresenter's two injected fields, mApiHeaders and
 * mPrefsDataManager, from their providers. The presenter factory in this package calls it right
 * after construction, so these fields are only filled once the constructor has returned.
 */
package competent.groove.feetport.ui.teamDirectory.filter.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDirectoryCreateFilterPresenter_MembersInjector
    implements MembersInjector<TeamDirectoryCreateFilterPresenter> {
  /**
   * Read once per injectMembers call; it is never read at construction time.
   */
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public TeamDirectoryCreateFilterPresenter_MembersInjector(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  /**
   * Wraps the constructor with no caching.
   */
  public static MembersInjector<TeamDirectoryCreateFilterPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new TeamDirectoryCreateFilterPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TeamDirectoryCreateFilterPresenter instance) {
    // A null presenter throws here, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are set independently, so a failure from the second provider leaves
    // mApiHeaders already assigned.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
