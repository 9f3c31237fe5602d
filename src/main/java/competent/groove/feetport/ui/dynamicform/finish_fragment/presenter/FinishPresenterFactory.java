/*
 * Builds a FinishPresenter for Dagger. Each get() pulls a Context, ApiService2, DataManager and
 * PrefsDataManager from their providers and passes them to the constructor. It then hands the new
 * object to the members injector, so the field dependencies are filled before the presenter is
 * returned. Whether each call yields fresh dependencies depends on how the providers are scoped.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinishPresenterFactory implements Factory<FinishPresenter> {
  private final MembersInjector<FinishPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService2> networkApiProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public FinishPresenterFactory(MembersInjector<FinishPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiService2> networkApiProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public FinishPresenter get() {
    // Construction has to come first because field injection needs an existing instance.
    // MembersInjectors.injectMembers returns that same instance once its fields are set.
    return MembersInjectors.injectMembers(membersInjector, new FinishPresenter(contextProvider.get(), networkApiProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Only stores the providers and calls none of them, so nothing is built until get() runs.
   */
  public static Factory<FinishPresenter> create(
      MembersInjector<FinishPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<ApiService2> networkApiProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new FinishPresenterFactory(membersInjector, contextProvider, networkApiProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
