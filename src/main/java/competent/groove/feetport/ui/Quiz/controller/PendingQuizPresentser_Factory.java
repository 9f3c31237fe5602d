/*
 * Builds PendingQuizPresentser instances for the Dagger graph. get() pulls a Context, DataManager,
 * PrefsDataManager and ApiService2 from their providers and runs the constructor. It then hands
 * the new object to the members injector, which sets its apiHeaders field. Each call builds a
 * fresh presenter, and create() only wraps the five arguments in a new factory.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingQuizPresentser_Factory implements Factory<PendingQuizPresentser> {
  /**
   * This injector runs after construction, so field-injected members are never set before the
   * constructor's own assignments.
   */
  private final MembersInjector<PendingQuizPresentser> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public PendingQuizPresentser_Factory(
      MembersInjector<PendingQuizPresentser> membersInjector,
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
  public PendingQuizPresentser get() {
    // On every call, each provider is asked once, in parameter order.
    // MembersInjectors.injectMembers then applies the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PendingQuizPresentser(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<PendingQuizPresentser> create(
      MembersInjector<PendingQuizPresentser> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new PendingQuizPresentser_Factory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
