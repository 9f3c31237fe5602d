/*
 * Builds DeviceDriversPresenter instances for the dependency graph. Each get() takes a Context and
 * a PrefsDataManager from their providers and calls the constructor with them. The new object then
 * goes through the members injector before it is returned. The static create method is only a
 * shorthand for the constructor.
 */
package competent.groove.feetport.ui.settings.downloadDrivers.presenter;

import android.content.Context;

import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceDriversPresenter_Factory implements Factory<DeviceDriversPresenter> {
    private final MembersInjector<DeviceDriversPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public DeviceDriversPresenter_Factory(
            MembersInjector<DeviceDriversPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    @Override
    public DeviceDriversPresenter get() {
        // The constructor runs first and member injection second, so any injected fields are still
        // unset while the constructor body executes.
        return MembersInjectors.injectMembers(
                        membersInjector,
                        new DeviceDriversPresenter(contextProvider.get(), prefsDataManagerProvider.get()));
    }

    public static Factory<DeviceDriversPresenter> create(
            MembersInjector<DeviceDriversPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new DeviceDriversPresenter_Factory(membersInjector, contextProvider, prefsDataManagerProvider);
    }
}
