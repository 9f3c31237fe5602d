/*
 * Dagger factory that assembles a PrefsDataManager from three stored providers: a Context, a
 * PrefsHelper and a FixedPrefsHelper. The providers are kept as given at construction and only
 * resolved when get() runs, and create() is the static way to build the factory from them.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsDataManagerFactory implements Factory<PrefsDataManager> {
    private final Provider<Context> contextProvider;
    private final Provider<PrefsHelper> prefsHelperProvider;
    private final Provider<FixedPrefsHelper> fixedPrefsHelperProvider;

    public PrefsDataManagerFactory(Provider<Context> contextProvider, Provider<PrefsHelper> prefsHelperProvider, Provider<FixedPrefsHelper> fixedPrefsHelperProvider) {
        this.contextProvider = contextProvider;
        this.prefsHelperProvider = prefsHelperProvider;
        this.fixedPrefsHelperProvider = fixedPrefsHelperProvider;
    }

    @Override
    public PrefsDataManager get() {
        // Calls each provider exactly once per get(), in the order Context, PrefsHelper,
        // FixedPrefsHelper, which matches the PrefsDataManager constructor's parameter order.
        return new PrefsDataManager(contextProvider.get(), prefsHelperProvider.get(), fixedPrefsHelperProvider.get());
    }

    public static Factory<PrefsDataManager> create(Provider<Context> contextProvider, Provider<PrefsHelper> prefsHelperProvider, Provider<FixedPrefsHelper> fixedPrefsHelperProvider) {
        return new PrefsDataManagerFactory(contextProvider, prefsHelperProvider, fixedPrefsHelperProvider);
    }
}
