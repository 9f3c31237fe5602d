/*
 * Supplies PreviousPresenter instances to Dagger: get builds one through the constructor with a
 * DataManager from the provider, then passes it to the members injector, which fills its injected
 * fields, before returning it.
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreviousPresenter_Factory implements Factory<PreviousPresenter> {
  private final MembersInjector<PreviousPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PreviousPresenter_Factory(MembersInjector<PreviousPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PreviousPresenter get() {
    // The DataManager given to the constructor is then assigned again by field injection, so the
    // presenter ends up holding the one the injector's provider returns.
    return MembersInjectors.injectMembers(membersInjector, new PreviousPresenter(
        dataManagerProvider.get()));
  }

  public static Factory<PreviousPresenter> create(
      MembersInjector<PreviousPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new PreviousPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
