/*
 * Builds a fresh CreateTaskFromContactPresenter on every get call. It pulls one value from each of
 * four providers and passes them to the presenter's constructor in the order Context, DataManager,
 * ApiService2, PrefsDataManager. It then hands the new object to the members injector, which fills
 * its remaining fields. The static create method wires the five dependencies into a factory, and
 * nothing is resolved from the providers until get runs.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateTaskFromContactPresenterFactory implements Factory<CreateTaskFromContactPresenter> {
  private final MembersInjector<CreateTaskFromContactPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Supplies an ApiService2, which becomes the presenter's third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  private final Provider<PrefsDataManager> prefsDataManager;

  public CreateTaskFromContactPresenterFactory(
      MembersInjector<CreateTaskFromContactPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders,
      Provider<PrefsDataManager> prefsDataManager) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
    this.prefsDataManager = prefsDataManager;
  }

  @Override
  public CreateTaskFromContactPresenter get() {
    // The providers are queried left to right, once per get call, so each presenter takes whatever
    // each provider returns at that moment.
    CreateTaskFromContactPresenter presenter =
        new CreateTaskFromContactPresenter(context.get(), dataManager.get(), apiHeaders.get(), prefsDataManager.get());
    // Field injection happens only after the constructor returns, so the presenter's constructor
    // cannot see values the injector assigns.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * The parameter order here matches the constructor, so callers must pass the providers in the
   * same sequence.
   */
  public static Factory<CreateTaskFromContactPresenter> create(
      MembersInjector<CreateTaskFromContactPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders,
      Provider<PrefsDataManager> prefsDataManager) {
    return new CreateTaskFromContactPresenterFactory(membersInjector, context, dataManager, apiHeaders, prefsDataManager);
  }
}
