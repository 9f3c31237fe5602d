/*
 * Supplies Dagger with the ApiService2 REST service. On each get call it resolves a Gson, an
 * OkHttpClient and a Context from its three providers and hands them to RestModule's
 * provideRestService. The static create and the constructor give the same result.
 */
package competent.groove.feetport.injection.module;

import android.content.Context;

import com.google.gson.Gson;

import competent.groove.feetport.network.ApiService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestServiceFactory implements Factory<ApiService2> {
  private final RestModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public RestServiceFactory(RestModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<ApiService2> create(RestModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new RestServiceFactory(module, gsonProvider, clientProvider, contextProvider);
  }

  @Override
  public ApiService2 get() {
    // The providers are resolved in argument order (gson, client, context) on every call, because
    // this factory holds no instance. A null service makes checkNotNull throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideRestService(gsonProvider.get(), clientProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
