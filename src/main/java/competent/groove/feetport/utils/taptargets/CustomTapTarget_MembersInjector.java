/*
 * Fills three fields of an already-built CustomTapTarget from Dagger providers.
 * CustomTapTargetFactory calls it right after construction. It also offers static helpers that set
 * one field at a time.
 */
package competent.groove.feetport.utils.taptargets;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTapTarget_MembersInjector implements MembersInjector<CustomTapTarget> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether
   * that yields a new object or a shared one depends on the provider.
   */
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<FormData> formDataProvider;

  public CustomTapTarget_MembersInjector(Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formDataProvider) {
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formDataProvider = formDataProvider;
  }

  /**
   * Static factory used by generated wiring. It only stores the providers; nothing is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<CustomTapTarget> create(
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formDataProvider) {
    return new CustomTapTarget_MembersInjector(rolesPermissionsProvider, prefsDataManagerProvider, formDataProvider);
  }

  @Override
  public void injectMembers(CustomTapTarget instance) {
    // A null target fails fast with NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned straight from its provider, in a fixed order. If an earlier provider
    // throws, the later fields keep their prior values.
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formData = formDataProvider.get();
  }

  /**
   * Single-field variant. Unlike injectMembers it has no null check, so a null instance fails on
   * the assignment itself.
   */
  public static void injectRolesPermissions(CustomTapTarget instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectPrefsDataManager(CustomTapTarget instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Sets only formData and leaves the other injected fields as they are.
   */
  public static void injectFormData(CustomTapTarget instance, Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
