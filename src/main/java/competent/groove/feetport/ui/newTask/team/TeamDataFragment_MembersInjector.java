/*
 * Fills the dependency fields of a TeamDataFragment from three Dagger providers kept since
 * construction. injectMembers rejects a null fragment and passes the network-error and
 * theme-colour providers to the base fragment's injector helpers. It then sets the fragment's own
 * theme-colour and roles-permissions fields from get() calls.
 */
package competent.groove.feetport.ui.newTask.team;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDataFragment_MembersInjector implements MembersInjector<TeamDataFragment> {
  /**
   * The providers are only stored, not read, so each injectMembers call draws fresh values,
   * subject to each binding's scope.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public TeamDataFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  public static MembersInjector<TeamDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TeamDataFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TeamDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider was already handed to the base helper and is read again here.
    // Whether both reads give one shared object depends on how that binding is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
