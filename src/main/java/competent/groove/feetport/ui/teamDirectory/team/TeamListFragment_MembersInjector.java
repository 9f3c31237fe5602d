/*
 * Injects the fields of a TeamListFragment. The BaseFragment_MembersInjector helpers set the
 * inherited NetworkError and ModifyThemeColour members, and then the fragment's own presenter,
 * modifyThemeColour and dataManager fields are assigned from the providers. The four providers are
 * fixed once through create, and one injector can be applied to any number of fragment instances.
 */
package competent.groove.feetport.ui.teamDirectory.team;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamListFragment_MembersInjector implements MembersInjector<TeamListFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UserListPresenter> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TeamListFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TeamListFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TeamListFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TeamListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the fragment's own fields, following the order of the
    // class hierarchy.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.presenter = presenterProvider.get();
    // modifyThemeColourProvider is handed to the base helper and also queried here. Whether both
    // fields end up holding the same object depends on how that provider is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
