/*
 * Dagger factory that produces a FixedPrefsHelper by asking the stored Context provider for a
 * Context on each get() call; create() wraps a given provider in a new factory.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixedPrefsHelperFactory implements Factory<FixedPrefsHelper> {
  private final Provider<Context> contextProvider;

  public FixedPrefsHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FixedPrefsHelper get() {
    // The Context is resolved here rather than in the constructor, so the provider is only
    // consulted when a helper is actually requested.
    return new FixedPrefsHelper(contextProvider.get());
  }

  public static Factory<FixedPrefsHelper> create(Provider<Context> contextProvider) {
    return new FixedPrefsHelperFactory(contextProvider);
  }
}
