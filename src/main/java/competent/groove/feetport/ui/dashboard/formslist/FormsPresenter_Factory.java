/*
 * Supplies FormsPresenter instances for injection. get builds a new presenter from the
 * data-manager and API-service providers, then runs the members injector so the API headers and
 * task-data fields are set before the presenter is returned. Each call to get returns a new
 * presenter.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FormsPresenter_Factory implements Factory<FormsPresenter> {
  private final MembersInjector<FormsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public FormsPresenter_Factory(MembersInjector<FormsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FormsPresenter get() {
    // Constructor arguments are supplied first; the field injection that follows fills mApiHeaders
    // and dataSettings, which sendTaskData and submitTask need.
    FormsPresenter presenter = new FormsPresenter(dataManagerProvider.get(), apiServiceProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<FormsPresenter> create(
      MembersInjector<FormsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<ApiService2> apiServiceProvider) {
    return new FormsPresenter_Factory(membersInjector, dataManagerProvider, apiServiceProvider);
  }
}
