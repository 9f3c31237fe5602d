/*
 * Creates ApiRecoverDatabase instances. Each get() takes a DataManager and a Context from their
 * providers and passes them to the constructor. No members injector is involved, so nothing is
 * filled after construction.
 */
package competent.groove.feetport.ui.settings.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRecoverDatabase_Factory implements Factory<ApiRecoverDatabase> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    public ApiRecoverDatabase_Factory(
            Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiRecoverDatabase get() {
        // Every call constructs a new object and asks both providers again.
        return new ApiRecoverDatabase(dataManagerProvider.get(), contextProvider.get());
    }

    public static Factory<ApiRecoverDatabase> create(
            Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
        return new ApiRecoverDatabase_Factory(dataManagerProvider, contextProvider);
    }
}
