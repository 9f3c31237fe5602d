/*
 * Builds FormPresenter objects for dependency injection. Each get() takes a Context, DataManager,
 * PrefsDataManager and ApiService2 from its providers and passes them to the presenter's
 * constructor. It then hands the new object to a MembersInjector, which fills the fields the
 * constructor does not take.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.prsenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FormPresenter_Factory implements Factory<FormPresenter> {
  /**
   * Sets the presenter's field-injected members once it exists; FormPresenter_MembersInjector
   * shows which fields those are.
   */
  private final MembersInjector<FormPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkManagerProvider;

  public FormPresenter_Factory(MembersInjector<FormPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public FormPresenter get() {
    // Construction comes first and field injection second, so any member the injector sets is
    // still unset while FormPresenter's constructor runs. Each call makes a new presenter and
    // calls each provider once. Nothing is cached here, so whether the dependencies are shared
    // depends on how the providers are scoped.
    return MembersInjectors.injectMembers(membersInjector, new FormPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), networkManagerProvider.get()));
  }

  public static Factory<FormPresenter> create(
      MembersInjector<FormPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    // Static entry point that does the same as the constructor.
    return new FormPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, networkManagerProvider);
  }
}
