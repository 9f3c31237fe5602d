/*
 * Creates DocsPresenter objects on demand for Dagger. Each get() asks the four stored providers
 * for a Context, DataManager, PrefsDataManager and ApiService2, and passes them to the
 * DocsPresenter constructor in that order. It then runs the members injector on the new object, so
 * field-injected members are set before the presenter is returned.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DocsPresenterFactory implements Factory<DocsPresenter> {
  /**
   * Runs only after the constructor has finished, so any field it fills cannot be read from inside
   * the DocsPresenter constructor.
   */
  private final MembersInjector<DocsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public DocsPresenterFactory(
      MembersInjector<DocsPresenter> membersInjector,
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
  public DocsPresenter get() {
    // Each provider is called once per get(); whether two presenters share a dependency depends on
    // that provider's scope. injectMembers returns the same instance it was given, after filling
    // its fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DocsPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  /**
   * Static shorthand for the constructor; the returned factory keeps the given injector and
   * providers for every later get().
   */
  public static Factory<DocsPresenter> create(
      MembersInjector<DocsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new DocsPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiServiceProvider);
  }
}
