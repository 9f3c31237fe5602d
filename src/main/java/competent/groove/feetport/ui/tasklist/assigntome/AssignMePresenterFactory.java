/*
 * Creates a new AssignMePresenter on each get() call. It pulls a Context, DataManager,
 * PrefsDataManager and ApiService2 from their providers and passes them to the constructor. It
 * then runs the members injector, so the apiHeaders and dataSettings fields are filled before the
 * instance is returned. create() only wraps the five arguments in a new factory.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssignMePresenterFactory implements Factory<AssignMePresenter> {
  private final MembersInjector<AssignMePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public AssignMePresenterFactory(
      MembersInjector<AssignMePresenter> membersInjector,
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

  @Override
  public AssignMePresenter get() {
    // Construction comes first and field injection second, and each provider is read once per
    // call, in argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssignMePresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<AssignMePresenter> create(
      MembersInjector<AssignMePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new AssignMePresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
