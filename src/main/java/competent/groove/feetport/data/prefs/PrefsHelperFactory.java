/*
 * Dagger factory that builds a new PrefsHelper from the stored Context provider each time get() is
 * called; create() wraps a provider in such a factory.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsHelperFactory implements Factory<PrefsHelper> {
  private final Provider<Context> contextProvider;

  public PrefsHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {
    // Builds a new PrefsHelper on every call; nothing is cached in this factory.
    return new PrefsHelper(contextProvider.get());
  }

  public static Factory<PrefsHelper> create(Provider<Context> contextProvider) {
    return new PrefsHelperFactory(contextProvider);
  }
}
