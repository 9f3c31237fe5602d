/*
 * Supplies Dagger with an OkHttpClient: each get call pulls a Cache from the held provider and
 * passes it to RestModule's provideOkhttpClient.
 */
package competent.groove.feetport.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Cache;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<Cache> dependencyProvider;

  public OkHttpClientFactory(RestModule module, Provider<Cache> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static Factory<OkHttpClient> create(RestModule module, Provider<Cache> dependencyProvider) {
    return new OkHttpClientFactory(module, dependencyProvider);
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module makes checkNotNull throw NullPointerException with this
    // message, so callers never receive null; the Cache provider is asked again on every call.
    return Preconditions.checkNotNull(module.provideOkhttpClient(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
