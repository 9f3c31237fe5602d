/*
 * Creates the HTTP cache by taking the Application from its provider and passing it to the rest
 * module's provideHttpCache. That method places a 10 MiB cache in the application's cache
 * directory. A null result makes get throw a NullPointerException.
 */
package competent.groove.feetport.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.Cache;

public final class HttpCacheFactory implements Factory<Cache> {
  private final RestModule module;

  private final Provider<Application> applicationProvider;

  public HttpCacheFactory(RestModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(RestModule module,
      Provider<Application> applicationProvider) {
    return new HttpCacheFactory(module, applicationProvider);
  }
}
