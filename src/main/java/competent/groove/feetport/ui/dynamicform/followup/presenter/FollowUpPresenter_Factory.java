/*
 * Supplies FollowUpPresenter instances to Dagger: each get call builds one with a DataManager from
 * the provider, then runs the members injector on it so its injected fields are filled before it
 * is returned.
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowUpPresenter_Factory implements Factory<FollowUpPresenter> {
  private final MembersInjector<FollowUpPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FollowUpPresenter_Factory(MembersInjector<FollowUpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowUpPresenter get() {
    // Constructor injection happens first; the injector then fills fields on that same instance,
    // which is what gets returned.
    return MembersInjectors.injectMembers(membersInjector, new FollowUpPresenter(
        dataManagerProvider.get()));
  }

  public static Factory<FollowUpPresenter> create(
      MembersInjector<FollowUpPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new FollowUpPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
