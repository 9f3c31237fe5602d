/*
 * Builds UploadProfilePic objects for Dagger. Each get() pulls a value from all four constructor
 * providers and calls the constructor. It then passes the new object to the members injector, so
 * the injected field is set before the object is returned. Nothing is cached in this class, so
 * every get() constructs a new object.
 */
package competent.groove.feetport.network.uploadprofilepic;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadProfilePic_Factory implements Factory<UploadProfilePic> {
  private final MembersInjector<UploadProfilePic> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  /**
   * Keeps the providers without calling them; values are only pulled later, inside get().
   */
  public UploadProfilePic_Factory(
      MembersInjector<UploadProfilePic> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * The provider order matches the constructor's parameter order, so any change to that
   * constructor must be mirrored in this call.
   */
  @Override
  public UploadProfilePic get() {
    // injectMembers sets mApiHeaders. An object built with new alone would still have that field
    // null when uploadProfilePic reads it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UploadProfilePic(
            contextProvider.get(), 
            dataManagerProvider.get(), 
            prefsDataManagerProvider.get(), 
            apiServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory through its Factory
   * interface.
   */
  public static Factory<UploadProfilePic> create(
      MembersInjector<UploadProfilePic> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new UploadProfilePic_Factory(
        membersInjector, 
        contextProvider, 
        dataManagerProvider, 
        prefsDataManagerProvider, 
        apiServiceProvider);
  }
}
