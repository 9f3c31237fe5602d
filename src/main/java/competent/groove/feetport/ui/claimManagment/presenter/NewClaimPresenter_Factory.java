/*
 * Supplies NewClaimPresenter objects to Dagger. get() reads the data manager, preferences and
 * context providers in constructor order and builds a new presenter each time. It then passes the
 * presenter through the members injector before returning it.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewClaimPresenter_Factory implements Factory<NewClaimPresenter> {
  /**
   * Runs after construction, so any fields it sets are unavailable inside the NewClaimPresenter
   * constructor.
   */
  private final MembersInjector<NewClaimPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<Context> contextProvider;

  public NewClaimPresenter_Factory(
      MembersInjector<NewClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewClaimPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewClaimPresenter(
            dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static factory method taking the same arguments as the constructor. It adds no caching or
   * scoping, so every get() on the result still builds a new presenter.
   */
  public static Factory<NewClaimPresenter> create(
      MembersInjector<NewClaimPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    return new NewClaimPresenter_Factory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }
}
