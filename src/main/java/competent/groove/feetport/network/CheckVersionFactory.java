/*
 * Dagger factory for CheckVersion. Each get() calls the @Inject constructor with a DataManager and
 * a Context from the two providers. No members injector is involved, because CheckVersion's
 * dependencies all come through its constructor.
 */
package competent.groove.feetport.network;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVersionFactory implements Factory<CheckVersion> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Context> contextProvider;

    public CheckVersionFactory(Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The arguments are in DataManager-then-Context order, matching the constructor. Swapping the
     * providers would not type-check.
     */
    public static Factory<CheckVersion> create(Provider<DataManager> dataManagerProvider,
                                               Provider<Context> contextProvider) {
        return new CheckVersionFactory(dataManagerProvider, contextProvider);
    }

    @Override
    public CheckVersion get() {
        // The factory creates a new object on every call. The class's @Singleton scope is applied
        // by whatever wraps this factory, not here.
        return new CheckVersion(dataManagerProvider.get(), contextProvider.get());
    }
}
