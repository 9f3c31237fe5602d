/*
 * Gets the Gson from the rest module's provideGson on each get, throwing a NullPointerException
 * with the shown message if it is null.
 */
package competent.groove.feetport.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final RestModule module;

  public GsonFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RestModule module) {
    return new GsonFactory(module);
  }
}
