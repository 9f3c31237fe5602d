/*
 * Builds TopicsPresenter objects. get draws a Context, a DataManager and an ApiService2 from their
 * providers and constructs the presenter. It then runs the members injector, which for this type
 * assigns apiHeaders. Because that assignment follows construction, apiHeaders is still unset
 * while the TopicsPresenter constructor runs.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicsPresenterFactory implements Factory<TopicsPresenter> {
  private final MembersInjector<TopicsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public TopicsPresenterFactory(MembersInjector<TopicsPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TopicsPresenter get() {
    // Each call asks every provider anew, so no presenter is cached here. injectMembers returns
    // the instance it was given after filling it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TopicsPresenter(
            contextProvider.get(), dataManagerProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static creator, equivalent to the constructor.
   */
  public static Factory<TopicsPresenter> create(
      MembersInjector<TopicsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new TopicsPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, apiServiceProvider);
  }
}
