/*
 * Creates MyTopicsPresenter instances for the dependency graph. get constructs a presenter from
 * the current Context and DataManager providers, passes it through the members injector, and
 * returns the injected object. Injected fields are therefore assigned only after the constructor
 * has returned, and the constructor cannot read them.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyTopicsPresenterFactory implements Factory<MyTopicsPresenter> {
  private final MembersInjector<MyTopicsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyTopicsPresenterFactory(MembersInjector<MyTopicsPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyTopicsPresenter get() {
    // Both providers are queried on every call, so this factory caches nothing. Two presenters
    // share a DataManager only if its provider hands back a shared instance.
    return MembersInjectors.injectMembers(
        membersInjector, new MyTopicsPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Same result as the public constructor.
   */
  public static Factory<MyTopicsPresenter> create(
      MembersInjector<MyTopicsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyTopicsPresenterFactory(membersInjector, contextProvider, dataManagerProvider);
  }
}
