/*
 * Builds the fixed-URL ApiService. get pulls a Gson and an OkHttpClient from their providers and
 * passes them to the rest module's provideFixedUrlService. It throws a NullPointerException if
 * that call returns null. create is a static shortcut for the constructor.
 */
package competent.groove.feetport.injection.module;

import com.google.gson.Gson;

import competent.groove.feetport.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FixedUrlServiceFactory implements Factory<ApiService> {
  private final RestModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FixedUrlServiceFactory(RestModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideFixedUrlService(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(RestModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new FixedUrlServiceFactory(module, gsonProvider, clientProvider);
  }
}
