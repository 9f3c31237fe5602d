/*
 * Injects the fields of a UserListFragment. The BaseFragment_MembersInjector helpers first set the
 * inherited NetworkError and ModifyThemeColour members, and then the fragment's own presenter,
 * modifyThemeColour and dataManager fields are filled directly from the providers. The four
 * providers are captured once by create and reused for every fragment passed to injectMembers.
 */
package competent.groove.feetport.ui.teamDirectory.users;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UserListPresenter> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UserListFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UserListFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    // Injecting into null throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so the base-class state is complete before the subclass
    // fields are written.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.presenter = presenterProvider.get();
    // The theme-colour provider serves both the base helper above and this field. The two share
    // one object only if the provider returns a single instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
