/*
 * Opens a Realm. get takes the configuration from its provider and passes it to the application
 * module's provideRealm, which sets it as the default and returns an instance for it. A null
 * result throws a NullPointerException; create is a static shortcut for the constructor.
 */
package competent.groove.feetport.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmFactory implements Factory<Realm> {
  private final ApplicationModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmFactory(ApplicationModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(module.provideRealm(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(ApplicationModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmFactory(module, realmConfigurationProvider);
  }
}
