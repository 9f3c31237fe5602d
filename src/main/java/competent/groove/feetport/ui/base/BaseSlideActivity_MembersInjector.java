/*
 * Fills a BaseSlideActivity's network error handler and data manager from two providers given at
 * construction. injectMembers rejects a null activity, then sets networkError and then
 * mDataManager. The static helpers each set one field from the provider passed in, with no null
 * check on the activity.
 */
package competent.groove.feetport.ui.base;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSlideActivity_MembersInjector implements MembersInjector<BaseSlideActivity> {
  /**
   * Providers are kept rather than values, so each injection calls get() again.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BaseSlideActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BaseSlideActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider) {
    return new BaseSlideActivity_MembersInjector(networkErrorProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseSlideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkError = networkErrorProvider.get();
    // If networkErrorProvider.get() throws, mDataManager is left unset.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectNetworkError(
      BaseSlideActivity instance, Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectMDataManager(
      BaseSlideActivity instance, Provider<DataManager> mDataManagerProvider) {
    // A null instance ends in a NullPointerException at the assignment rather than the explicit
    // message in injectMembers.
    instance.mDataManager = mDataManagerProvider.get();
  }
}
