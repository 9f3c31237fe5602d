/*
 * A Dagger factory that builds OrderDispatchPresenter. get() takes a DataManager, a Context and a
 * PrefsDataManager from their providers and calls the constructor. It then passes the new instance
 * through the members injector, which fills formData and taskData before the presenter is
 * returned. Each get() call makes a new presenter, and create is a static shortcut for the
 * constructor.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDispatchPresenterFactory implements Factory<OrderDispatchPresenter> {
  private final MembersInjector<OrderDispatchPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public OrderDispatchPresenterFactory(
      MembersInjector<OrderDispatchPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public OrderDispatchPresenter get() {
    // The constructor runs first and field injection second, so code in the constructor cannot
    // rely on formData or taskData.
    return MembersInjectors.injectMembers(membersInjector, new OrderDispatchPresenter(dataManagerProvider.get(), contextProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<OrderDispatchPresenter> create(
      MembersInjector<OrderDispatchPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new OrderDispatchPresenterFactory(membersInjector, dataManagerProvider, contextProvider, prefsDataManagerProvider);
  }
}
