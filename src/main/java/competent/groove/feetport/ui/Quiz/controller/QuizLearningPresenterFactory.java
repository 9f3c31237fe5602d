/*
 * Builds quiz-learning presenters for dependency injection. Each get() call takes a context, a
 * data manager and a prefs manager from their providers at that moment and constructs a new
 * presenter with them. It then applies the members injector, so injected fields are filled only
 * after the constructor has run. The factory keeps the providers instead of resolved values, so
 * whether presenters share instances depends on the providers' scoping. The static create() passes
 * its arguments straight to the constructor without further work.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuizLearningPresenterFactory implements Factory<QuizLearningPresenter> {
  private final MembersInjector<QuizLearningPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public QuizLearningPresenterFactory(
      MembersInjector<QuizLearningPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public QuizLearningPresenter get() {
    // The arguments must follow the constructor's order: context, then data manager, then prefs
    // manager.
    QuizLearningPresenter presenter =
        new QuizLearningPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<QuizLearningPresenter> create(
      MembersInjector<QuizLearningPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new QuizLearningPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
