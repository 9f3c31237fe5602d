/*
 * Hands out the activity held by an activity module, calling provideActivity on every get and
 * throwing a NullPointerException if it returns null. create is a static entry that wraps a
 * module.
 */
package competent.groove.feetport.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
