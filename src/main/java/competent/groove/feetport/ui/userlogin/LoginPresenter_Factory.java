/*
 * Builds LoginPresenter instances for the dependency graph. get() constructs a presenter from the
 * context, REST service and DataManager providers. It then runs the members injector, so
 * mApiHeaders and prefsDataManager are filled before the presenter is returned. create only wraps
 * the constructor.
 */
package competent.groove.feetport.ui.userlogin;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginPresenter_Factory  implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService2> restServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> restServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.restServiceProvider = restServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call builds a new presenter and asks each provider again; any sharing depends on the
   * providers themselves.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter presenter = new LoginPresenter(
        contextProvider.get(), restServiceProvider.get(), dataManagerProvider.get());
    // Field injection happens after construction, which is why the constructor itself cannot use
    // mApiHeaders or prefsDataManager.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> restServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(
        membersInjector, contextProvider, restServiceProvider, dataManagerProvider);
  }
}
