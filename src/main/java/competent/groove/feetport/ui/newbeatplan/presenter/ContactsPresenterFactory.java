/*
 * Builds ContactsPresenter instances for Dagger from four providers: context, data manager,
 * preferences manager and the ApiService2 network service. get() constructs the presenter with one
 * value from each provider, in that order. It then applies the members injector, so field
 * injection follows construction. Each call produces a fresh presenter.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory<ContactsPresenter> {
  private final MembersInjector<ContactsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Supplies the network service, the fourth constructor argument, so the presenter can make
   * remote calls.
   */
  private final Provider<ApiService2> apiServiceProvider;

  public ContactsPresenterFactory(MembersInjector<ContactsPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactsPresenter get() {
    // The argument order must match the ContactsPresenter constructor exactly. Member injection
    // runs on the finished object, so the presenter's constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new ContactsPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), apiServiceProvider.get()));
  }

  public static Factory<ContactsPresenter> create(
      MembersInjector<ContactsPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    // Static creation point used by the component; it forwards all five arguments unchanged.
    return new ContactsPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiServiceProvider);
  }
}
