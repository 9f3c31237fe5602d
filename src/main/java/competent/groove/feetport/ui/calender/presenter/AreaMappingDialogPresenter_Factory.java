/*
 * Builds AreaMappingDialogPresenter instances for Dagger. Each get() call pulls one value from
 * each of the four providers and passes them to the presenter constructor in a fixed order. It
 * then hands the new object to the members injector, so field injection runs after construction.
 * The static create method wraps the same five dependencies in a new factory for the component to
 * use.
 */
package competent.groove.feetport.ui.calender.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaMappingDialogPresenter_Factory implements Factory<AreaMappingDialogPresenter> {
  /**
   * Runs field injection on each presenter after it is constructed; get() applies it through
   * MembersInjectors.injectMembers.
   */
  private final MembersInjector<AreaMappingDialogPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public AreaMappingDialogPresenter_Factory(
      MembersInjector<AreaMappingDialogPresenter> membersInjector,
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
  public AreaMappingDialogPresenter get() {
    // Providers are read in constructor parameter order: context, data manager, prefs manager,
    // then API service. Whether a call returns a fresh or a shared instance depends on each
    // provider's binding.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AreaMappingDialogPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<AreaMappingDialogPresenter> create(
      MembersInjector<AreaMappingDialogPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new AreaMappingDialogPresenter_Factory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
