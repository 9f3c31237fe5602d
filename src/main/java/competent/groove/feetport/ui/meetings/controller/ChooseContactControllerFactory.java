/*
 * Creates ChooseContactController objects for Dagger. get() asks each provider for a Context,
 * DataManager, PrefsDataManager and ApiService2 and passes them to the constructor. It then runs
 * the members injector on the new object and returns that object, so fields are injected only
 * after construction. Providers are asked again on every get() call, so sharing depends on their
 * own scoping.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseContactControllerFactory implements Factory<ChooseContactController> {
    private final MembersInjector<ChooseContactController> chooseContactControllerMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    /**
     * Supplies the ApiService2 client that becomes the controller's fourth constructor argument.
     */
    private final Provider<ApiService2> networkClientProvider;

    public ChooseContactControllerFactory(MembersInjector<ChooseContactController> chooseContactControllerMembersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkClientProvider) {
        this.chooseContactControllerMembersInjector = chooseContactControllerMembersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public ChooseContactController get() {
        // Arguments are evaluated left to right, so the providers are asked in constructor order
        // before member injection runs on the new controller.
        return MembersInjectors.injectMembers(chooseContactControllerMembersInjector, new ChooseContactController(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), networkClientProvider.get()));
    }

    /**
     * Static shorthand for the constructor; storing the providers resolves nothing until get() is
     * called.
     */
    public static Factory<ChooseContactController> create(MembersInjector<ChooseContactController> chooseContactControllerMembersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkClientProvider) {
        return new ChooseContactControllerFactory(chooseContactControllerMembersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, networkClientProvider);
    }
}
