/*
 * Builds UserProfilePresenter objects for Dagger. get constructs one from four providers, then
 * runs the members injector to fill the field-injected API headers. Every call to get asks each
 * provider for a value and returns a new presenter.
 */
package competent.groove.feetport.ui.userprofile;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final MembersInjector<UserProfilePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsDataManager> prefsManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public UserProfilePresenter_Factory(MembersInjector<UserProfilePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<PrefsDataManager> prefsManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // Arguments follow the presenter constructor's order: context, prefs manager, data manager,
    // then API service.
    UserProfilePresenter instance = new UserProfilePresenter(
        contextProvider.get(), 
        prefsManagerProvider.get(), 
        dataManagerProvider.get(), 
        apiServiceProvider.get());
    // Field injection runs after construction, so mApiHeaders is set only by the time get returns,
    // not while the constructor runs.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<UserProfilePresenter> create(
      MembersInjector<UserProfilePresenter> membersInjector, Provider<Context> contextProvider,
      Provider<PrefsDataManager> prefsManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new UserProfilePresenter_Factory(membersInjector, contextProvider, prefsManagerProvider,
        dataManagerProvider, apiServiceProvider);
  }
}
