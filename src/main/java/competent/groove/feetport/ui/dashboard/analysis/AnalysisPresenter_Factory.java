/*
 * Builds AnalysisPresenter instances for Dagger. Each get() takes a value from each of four
 * providers, passes them to the constructor, and then runs the members injector over the new
 * object so its field-injected members are filled in after construction. The static create method
 * wires the providers into a new factory.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnalysisPresenter_Factory implements Factory<AnalysisPresenter> {
  /**
   * Runs after construction, so constructor arguments are already set when injected fields are
   * written.
   */
  private final MembersInjector<AnalysisPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkManagerProvider;

  public AnalysisPresenter_Factory(
      MembersInjector<AnalysisPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AnalysisPresenter get() {
    // Provider order must match the AnalysisPresenter constructor: context, data manager, prefs
    // manager, then network service. Whether each get() returns a shared or a fresh object depends
    // on the scope of the provider's binding.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AnalysisPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            networkManagerProvider.get()));
  }

  public static Factory<AnalysisPresenter> create(
      MembersInjector<AnalysisPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    return new AnalysisPresenter_Factory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        networkManagerProvider);
  }
}
