/*
 * Dagger factory that builds a CommentsPresenter in two steps: constructor injection with the data
 * manager, preferences manager and API service, then member injection of the header and upload
 * fields. Member injection runs second, so those fields are only set once get returns.
 */
package competent.groove.feetport.ui.comments.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentsPresenterFactory implements Factory<CommentsPresenter> {
  /**
   * Fills the presenter's field-injected members after construction.
   */
  private final MembersInjector<CommentsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public CommentsPresenterFactory(
      MembersInjector<CommentsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Each call pulls fresh values from the three providers and returns a new presenter; nothing is
   * cached here.
   */
  @Override
  public CommentsPresenter get() {
    CommentsPresenter presenter =
        new CommentsPresenter(
            dataManagerProvider.get(), prefsDataManagerProvider.get(), networkHelperProvider.get());
    // Without this step mApiHeaders and the uploaders stay null, and signing or uploading would
    // fail.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that only bundles the four arguments into a new factory.
   */
  public static Factory<CommentsPresenter> create(
      MembersInjector<CommentsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new CommentsPresenterFactory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, networkHelperProvider);
  }
}
