/*
 * Builds ApiWeatherInfo instances for the dependency injection graph. Providers are taken as
 * DataManager then Context, the same order as ApiWeatherInfo's constructor. Each get() call builds
 * a new instance from freshly provided values.
 */
package competent.groove.feetport.weather;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiWeatherInfoFactory implements Factory<ApiWeatherInfo> {
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * The fields are declared in the other order, but each provider is stored by its type.
     */
    public ApiWeatherInfoFactory(Provider<DataManager> provider, Provider<Context> provider2) {
        this.dataManagerProvider = provider;
        this.contextProvider = provider2;
    }

    public static Factory<ApiWeatherInfo> create(Provider<DataManager> provider, Provider<Context> provider2) {
        return new ApiWeatherInfoFactory(provider, provider2);
    }

    @Override
    public ApiWeatherInfo get() {
        return new ApiWeatherInfo(this.dataManagerProvider.get(), this.contextProvider.get());
    }
}
