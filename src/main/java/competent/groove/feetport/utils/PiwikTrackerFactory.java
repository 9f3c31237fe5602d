/*
 * Dagger factory that builds a new PiwikTracker from whatever DataManager its provider returns on
 * each get() call; create wraps the constructor.
 */
package competent.groove.feetport.utils;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PiwikTrackerFactory
        implements Factory<PiwikTracker> {

    private final Provider<DataManager> dataManagerProvider;

    public PiwikTrackerFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PiwikTracker get() {
        // Nothing is cached here, so two get() calls give two trackers.
        return new PiwikTracker(
                dataManagerProvider.get());
    }

    public static Factory<PiwikTracker> create(Provider<DataManager> dataManagerProvider) {
        return new PiwikTrackerFactory(dataManagerProvider);
    }
}
