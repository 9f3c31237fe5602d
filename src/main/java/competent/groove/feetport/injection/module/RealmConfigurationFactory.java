/*
 * Produces the Realm configuration by handing the Context from its provider to the application
 * module's provideRealmConfiguration, which initialises Realm and sets the schema version and
 * migration. get asks again on every call and throws a NullPointerException on null.
 */
package competent.groove.feetport.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public RealmConfigurationFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    return Preconditions.checkNotNull(module.provideRealmConfiguration(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new RealmConfigurationFactory(module, contextProvider);
  }
}
