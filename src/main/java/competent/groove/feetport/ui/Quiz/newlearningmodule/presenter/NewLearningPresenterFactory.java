/*
 * Supplies NewLearningPresenter objects that are built from a single Context dependency. get
 * constructs the presenter, runs the members injector on it, and returns that same instance, so
 * injected fields arrive after the constructor.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewLearningPresenterFactory implements Factory<NewLearningPresenter> {
  private final MembersInjector<NewLearningPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public NewLearningPresenterFactory(MembersInjector<NewLearningPresenter> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewLearningPresenter get() {
    // The Context provider is read again on each call, and no presenter is kept between calls.
    return MembersInjectors.injectMembers(
        membersInjector, new NewLearningPresenter(contextProvider.get()));
  }

  public static Factory<NewLearningPresenter> create(
      MembersInjector<NewLearningPresenter> membersInjector, Provider<Context> contextProvider) {
    return new NewLearningPresenterFactory(membersInjector, contextProvider);
  }
}
