/*
 * Provides a Context by calling the activity module's providesContext on every get, which returns
 * the module's activity. A null from the module makes get throw a NullPointerException with the
 * shown message.
 */
package competent.groove.feetport.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}
