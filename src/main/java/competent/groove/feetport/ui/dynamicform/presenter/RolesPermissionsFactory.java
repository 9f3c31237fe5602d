/*
 * Dagger factory that creates RolesPermissions from a DataManager provider. get() builds a new
 * instance on every call and runs no member injection, because RolesPermissions takes its only
 * dependency through the constructor.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RolesPermissionsFactory implements Factory<RolesPermissions> {
  private final Provider<DataManager> dataManagerProvider;

  public RolesPermissionsFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RolesPermissions get() {
    // Keeping one shared instance is left to the @Singleton scope, not to this factory.
    return new RolesPermissions(dataManagerProvider.get());
  }

  public static Factory<RolesPermissions> create(Provider<DataManager> dataManagerProvider) {
    return new RolesPermissionsFactory(dataManagerProvider);
  }
}
