/*
 * Fills the injected mDataManager field of an existing ApiHeaders. injectMembers rejects a null
 * instance with NullPointerException, then delegates to the static injectMDataManager. That static
 * method can be called without creating an injector.
 */
package competent.groove.feetport.network;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ApiHeaders_MembersInjector implements MembersInjector<ApiHeaders> {
  private final Provider<DataManager> mDataManagerProvider;

  public ApiHeaders_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ApiHeaders> create(Provider<DataManager> mDataManagerProvider) {
    return new ApiHeaders_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ApiHeaders instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectMDataManager(instance, mDataManagerProvider);
  }

  public static void injectMDataManager(ApiHeaders instance,
      Provider<DataManager> mDataManagerProvider) {
    // Overwrites any DataManager the constructor already stored, and asks the provider afresh on
    // each call.
    instance.mDataManager = mDataManagerProvider.get();
  }
}
