/*
 * Fills three fields of an existing SettingsPresenter from their providers. injectMembers sets all
 * three after a null check, while each static inject method sets one field from the provider it is
 * given. The fields are assigned directly, so they must be visible from this package rather than
 * private.
 */
package competent.groove.feetport.ui.settings.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    private final Provider<FormData> formDataProvider;

    private final Provider<RolesPermissions> rolesPermissionsProvider;

    public SettingsPresenter_MembersInjector(
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<FormData> formDataProvider,
            Provider<RolesPermissions> rolesPermissionsProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.formDataProvider = formDataProvider;
        this.rolesPermissionsProvider = rolesPermissionsProvider;
    }

    @Override
    public void injectMembers(SettingsPresenter instance) {
        // Fails fast with a NullPointerException carrying its own message, before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets its own provider.get() call, so an unscoped binding yields a fresh
        // object on every injection.
        instance.mApiHeaders = mApiHeadersProvider.get();
        instance.formData = formDataProvider.get();
        instance.rolesPermissions = rolesPermissionsProvider.get();
    }

    public static MembersInjector<SettingsPresenter> create(
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<FormData> formDataProvider,
            Provider<RolesPermissions> rolesPermissionsProvider) {
        return new SettingsPresenter_MembersInjector(
                mApiHeadersProvider, formDataProvider, rolesPermissionsProvider);
    }

    /**
     * Sets this single field on its own. Unlike injectMembers, it has no null check, so a null
     * instance fails at the field write.
     */
    public static void injectMApiHeaders(
            SettingsPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectFormData(
            SettingsPresenter instance, Provider<FormData> formDataProvider) {
        instance.formData = formDataProvider.get();
    }

    public static void injectRolesPermissions(
            SettingsPresenter instance, Provider<RolesPermissions> rolesPermissionsProvider) {
        instance.rolesPermissions = rolesPermissionsProvider.get();
    }
}
