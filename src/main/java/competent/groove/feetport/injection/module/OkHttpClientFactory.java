package competent.groove.feetport.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n.x;

/**
 * Builds the client through RestModule on every get() call; this factory caches nothing.
 */
public final class OkHttpClientFactory implements Factory<x> {
  private final RestModule module;

  private final Provider<n.c> dependencyProvider;

  public OkHttpClientFactory(RestModule module, Provider<n.c> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static Factory<x> create(RestModule module, Provider<n.c> dependencyProvider) {
    return new OkHttpClientFactory(module, dependencyProvider);
  }

  @Override
  public x get() {
    // A null from provideOkhttpClient throws here instead of reaching dependents.
    return Preconditions.checkNotNull(module.provideOkhttpClient(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
