/*
 * Builds CustomTapTarget objects for Dagger. It passes a DataManager to the constructor, then has
 * a MembersInjector fill the remaining fields. Each get() call makes a new instance.
 */
package competent.groove.feetport.utils.taptargets;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomTapTargetFactory implements Factory<CustomTapTarget> {
  private final MembersInjector<CustomTapTarget> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CustomTapTargetFactory(MembersInjector<CustomTapTarget> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CustomTapTarget get() {
    // The constructor argument is resolved first. Field injection has to run after construction
    // because it needs an existing object to write into.
    CustomTapTarget instance = new CustomTapTarget(dataManagerProvider.get());
    // The instance is handed to membersInjector. When that injector is
    // CustomTapTarget_MembersInjector, this sets rolesPermissions, prefsDataManager and formData.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory. Nothing is resolved here;
   * providers are only queried when get() runs.
   */
  public static Factory<CustomTapTarget> create(MembersInjector<CustomTapTarget> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CustomTapTargetFactory(membersInjector, dataManagerProvider);
  }
}
