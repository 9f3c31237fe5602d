/*
 * Builds CreateMeetingPresenter instances. get() resolves a context, data manager, prefs manager
 * and ApiService2 from their providers, passes them to the presenter's constructor, then runs the
 * supplied members injector on the new object before returning it.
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

public final class CreateMeetingPresenterFactory implements Factory<CreateMeetingPresenter> {
  /**
   * Applied after construction, so any field it sets, such as apiHeaders through
   * CreateMeetingPresenter_MembersInjector, is still unset while the constructor runs.
   */
  private final MembersInjector<CreateMeetingPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  private final Provider<PrefsDataManager> prefsDataManager;

  private final Provider<ApiService2> networkService;

  public CreateMeetingPresenterFactory(MembersInjector<CreateMeetingPresenter> membersInjector,
      Provider<Context> context, Provider<DataManager> dataManager,
      Provider<PrefsDataManager> prefsDataManager, Provider<ApiService2> networkService) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.prefsDataManager = prefsDataManager;
    this.networkService = networkService;
  }

  /**
   * Static alternative to the constructor with the same arguments; the result is typed as Factory.
   */
  public static Factory<CreateMeetingPresenter> create(
      MembersInjector<CreateMeetingPresenter> membersInjector, Provider<Context> context,
      Provider<DataManager> dataManager, Provider<PrefsDataManager> prefsDataManager,
      Provider<ApiService2> networkService) {
    return new CreateMeetingPresenterFactory(membersInjector, context, dataManager, prefsDataManager,
        networkService);
  }

  @Override
  public CreateMeetingPresenter get() {
    // Every call constructs a new presenter; the four providers are queried left to right, and the
    // injected instance itself is returned.
    return MembersInjectors.injectMembers(membersInjector, new CreateMeetingPresenter(context.get(),
        dataManager.get(), prefsDataManager.get(), networkService.get()));
  }
}
