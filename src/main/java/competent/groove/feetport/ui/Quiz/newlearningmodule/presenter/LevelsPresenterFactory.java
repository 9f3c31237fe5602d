/*
 * Builds LevelsPresenter objects for the dependency graph. get pulls a Context, a DataManager and
 * an ApiService2 from their providers and passes them to the constructor. It then hands the new
 * presenter to the stored members injector and returns it. Any field that the injector fills is
 * set only after the constructor has finished, so the constructor cannot rely on such fields.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LevelsPresenterFactory implements Factory<LevelsPresenter> {
  /**
   * Applied to each new presenter to fill its injected fields after construction.
   */
  private final MembersInjector<LevelsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public LevelsPresenterFactory(MembersInjector<LevelsPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LevelsPresenter get() {
    // Every call asks each provider again, so whether two presenters share a DataManager or
    // service depends on how those providers are scoped. MembersInjectors.injectMembers runs the
    // injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LevelsPresenter(
            contextProvider.get(), dataManagerProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static entry point that gives the same result as calling the constructor.
   */
  public static Factory<LevelsPresenter> create(
      MembersInjector<LevelsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new LevelsPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, apiServiceProvider);
  }
}
