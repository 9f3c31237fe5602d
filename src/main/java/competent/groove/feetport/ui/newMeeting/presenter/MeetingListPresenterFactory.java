/*
 * Builds MeetingListPresenter instances the same way the create-meeting factory does: get()
 * resolves four dependencies, constructs the presenter with them, then lets the members injector
 * fill the remaining fields and returns that same object.
 */
package competent.groove.feetport.ui.newMeeting.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingListPresenterFactory implements Factory<MeetingListPresenter> {
  /**
   * Runs after the constructor, so the constructor cannot see fields this injector sets, such as
   * apiHeaders.
   */
  private final MembersInjector<MeetingListPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  private final Provider<PrefsDataManager> prefsDataManager;

  private final Provider<ApiService2> networkService;

  public MeetingListPresenterFactory(MembersInjector<MeetingListPresenter> membersInjector,
      Provider<Context> context, Provider<DataManager> dataManager,
      Provider<PrefsDataManager> prefsDataManager, Provider<ApiService2> networkService) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.prefsDataManager = prefsDataManager;
    this.networkService = networkService;
  }

  /**
   * Equivalent to calling the constructor, returning the factory under its Factory interface.
   */
  public static Factory<MeetingListPresenter> create(
      MembersInjector<MeetingListPresenter> membersInjector, Provider<Context> context,
      Provider<DataManager> dataManager, Provider<PrefsDataManager> prefsDataManager,
      Provider<ApiService2> networkService) {
    return new MeetingListPresenterFactory(membersInjector, context, dataManager, prefsDataManager,
        networkService);
  }

  @Override
  public MeetingListPresenter get() {
    // Arguments are evaluated left to right, so a failing provider stops construction before later
    // providers are called; each successful call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new MeetingListPresenter(context.get(),
        dataManager.get(), prefsDataManager.get(), networkService.get()));
  }
}
