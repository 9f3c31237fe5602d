/*
 * Builds CollectionDetailPresenter instances for dependency injection. get() takes a DataManager
 * and a PrefsDataManager from their providers, passes them to the presenter's constructor, then
 * runs the members injector on the new object before returning it. The static create() only wraps
 * its three arguments in a new factory, so no provider is called until get().
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionDetailPresenterFactory implements Factory<CollectionDetailPresenter> {
  private final MembersInjector<CollectionDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CollectionDetailPresenterFactory(MembersInjector<CollectionDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public CollectionDetailPresenter get() {
    // The constructor runs first and field injection second, so any fields the members injector
    // fills are still unset while the presenter's constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new CollectionDetailPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<CollectionDetailPresenter> create(
      MembersInjector<CollectionDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CollectionDetailPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
