/*
 * Builds LinkedCollectionPresenter instances from a Context, a DataManager, a PrefsDataManager and
 * an ApiService2, each taken from its provider when get() is called. After the constructor
 * returns, the members injector sets the presenter's injectable fields, and that same object is
 * returned. create() is a static equivalent of the constructor and does no lookups.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkedCollectionPresenterFactory
    implements Factory<LinkedCollectionPresenter> {
  private final MembersInjector<LinkedCollectionPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  /**
   * Only references are held here. Nothing is validated, and all work waits until get().
   */
  public LinkedCollectionPresenterFactory(
      MembersInjector<LinkedCollectionPresenter> membersInjector,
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
  public LinkedCollectionPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order Context,
    // DataManager, PrefsDataManager, ApiService2. If one throws, the later providers are not
    // called and no presenter is created.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LinkedCollectionPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<LinkedCollectionPresenter> create(
      MembersInjector<LinkedCollectionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new LinkedCollectionPresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
