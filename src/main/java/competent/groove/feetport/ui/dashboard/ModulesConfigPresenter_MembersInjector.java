/*
 * Sets the single injected field of ModulesConfigPresenter, rolesPermissions, after the object has
 * been constructed. injectMembers rejects a null target and otherwise asks the provider once per
 * call. The static injectRolesPermissions makes the same assignment from a caller-supplied
 * provider, without a null check. create only wraps the provider.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModulesConfigPresenter_MembersInjector implements MembersInjector<ModulesConfigPresenter> {
    private final Provider<RolesPermissions> rolesPermissionsProvider;

    public ModulesConfigPresenter_MembersInjector(
            Provider<RolesPermissions> rolesPermissionsProvider) {
        this.rolesPermissionsProvider = rolesPermissionsProvider;
    }

    public static MembersInjector<ModulesConfigPresenter> create(
            Provider<RolesPermissions> rolesPermissionsProvider) {
        return new ModulesConfigPresenter_MembersInjector(rolesPermissionsProvider);
    }

    @Override
    public void injectMembers(ModulesConfigPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This is a direct write to the package-visible field, so this class has to stay in the
        // presenter's package.
        instance.rolesPermissions = rolesPermissionsProvider.get();
    }

    public static void injectRolesPermissions(
            ModulesConfigPresenter instance, Provider<RolesPermissions> rolesPermissionsProvider) {
        instance.rolesPermissions = rolesPermissionsProvider.get();
    }
}
