/*
 * Creates CustomerDetailPresenter instances from four providers and a members injector. get()
 * reads DataManager, PrefsDataManager, Activity and ApiService2 from their providers and builds
 * the presenter with them in that argument order. It then lets the members injector set the
 * presenter's injectable fields. The static create() only wraps its arguments in a new factory, so
 * every provider call waits until get().
 */
package competent.groove.feetport.ui.collection.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerDetailPresenterFactory implements Factory<CustomerDetailPresenter> {
  private final MembersInjector<CustomerDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * The Activity is taken from this provider on every get(), so the presenter receives whatever
   * the provider yields when it is built, not a value captured when the factory was created.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public CustomerDetailPresenterFactory(MembersInjector<CustomerDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CustomerDetailPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order; if one throws, the later ones are not called and no presenter is built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerDetailPresenter(
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            activityProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<CustomerDetailPresenter> create(
      MembersInjector<CustomerDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new CustomerDetailPresenterFactory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, activityProvider, apiServiceProvider);
  }
}
