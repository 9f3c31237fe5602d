/*
 * Creates ActionMvpPresenter objects on request as a Dagger Factory. Each get() reads the data
 * manager, prefs manager and context from the stored providers, passes them to the constructor,
 * and then runs the members injector on the new object. The static create method only wraps the
 * constructor, so either path gives an equivalent factory.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActionPresenterFactory implements Factory<ActionMvpPresenter> {
  private final MembersInjector<ActionMvpPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<Context> contextProvider;

  public ActionPresenterFactory(
      MembersInjector<ActionMvpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionMvpPresenter get() {
    // Arguments go in the order data manager, prefs manager, context, and this must match the
    // presenter constructor's parameter order.
    ActionMvpPresenter presenter = new ActionMvpPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get());
    // Field injection runs only after the constructor returns, so injected fields are still unset
    // inside the constructor body.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<ActionMvpPresenter> create(
      MembersInjector<ActionMvpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    return new ActionPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }
}
