/*
 * Builds ModifyThemeColour instances for the dependency injection graph from three providers. Each
 * get() call asks every provider for a value at that moment and constructs a new instance. Nothing
 * is cached here.
 */
package competent.groove.feetport.utils.themecolors;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyThemeColourFactory implements Factory<ModifyThemeColour> {
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public ModifyThemeColourFactory(Provider<Context> provider, Provider<DataManager> provider2, Provider<PrefsDataManager> provider3) {
        this.contextProvider = provider;
        this.dataManagerProvider = provider2;
        this.prefsDataManagerProvider = provider3;
    }

    /**
     * The provider order matches the constructor: Context, DataManager, PrefsDataManager.
     */
    public static Factory<ModifyThemeColour> create(Provider<Context> provider, Provider<DataManager> provider2, Provider<PrefsDataManager> provider3) {
        return new ModifyThemeColourFactory(provider, provider2, provider3);
    }

    @Override
    public ModifyThemeColour get() {
        return new ModifyThemeColour(this.contextProvider.get(), this.dataManagerProvider.get(), this.prefsDataManagerProvider.get());
    }
}
