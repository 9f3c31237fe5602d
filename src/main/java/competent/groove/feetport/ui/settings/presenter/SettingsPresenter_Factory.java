/*
 * Builds SettingsPresenter objects for the dependency graph. Each get() draws a Context, a
 * DataManager, a PrefsDataManager and an ApiService2 from their providers and passes them to the
 * constructor in that order. The members injector then fills the remaining injected fields before
 * the presenter is returned. The factory keeps no presenter instances; it only holds the providers
 * it was given.
 */
package competent.groove.feetport.ui.settings.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
    private final MembersInjector<SettingsPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    /**
     * Supplies the ApiService2 client passed as the fourth constructor argument.
     */
    private final Provider<ApiService2> networkProvider;

    public SettingsPresenter_Factory(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public SettingsPresenter get() {
        // Constructor arguments come first and member injection second. Fields such as
        // mApiHeaders, formData and rolesPermissions are therefore still unset while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                        membersInjector,
                        new SettingsPresenter(
                                contextProvider.get(),
                                dataManagerProvider.get(),
                                prefsDataManagerProvider.get(),
                                networkProvider.get()));
    }

    /**
     * Static shorthand that wires the same five providers into a new factory.
     */
    public static Factory<SettingsPresenter> create(
            MembersInjector<SettingsPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkProvider) {
        return new SettingsPresenter_Factory(
                membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, networkProvider);
    }
}
