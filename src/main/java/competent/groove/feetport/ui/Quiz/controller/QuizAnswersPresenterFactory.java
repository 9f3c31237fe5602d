/*
 * Builds quiz-answers presenters for dependency injection. Each get() call takes a data manager
 * and a prefs manager from their providers at that moment and passes them to the presenter's
 * constructor. It then runs the members injector on the new presenter, so field injection happens
 * only after construction. The factory holds providers rather than values, so how often instances
 * are shared depends on the providers' scoping. The static create() passes its arguments straight
 * to the constructor.
 */
package competent.groove.feetport.ui.Quiz.controller;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuizAnswersPresenterFactory implements Factory<QuizAnswersPresneter> {
  private final MembersInjector<QuizAnswersPresneter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public QuizAnswersPresenterFactory(
      MembersInjector<QuizAnswersPresneter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public QuizAnswersPresneter get() {
    QuizAnswersPresneter presenter =
        new QuizAnswersPresneter(dataManagerProvider.get(), prefsDataManagerProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<QuizAnswersPresneter> create(
      MembersInjector<QuizAnswersPresneter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new QuizAnswersPresenterFactory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
