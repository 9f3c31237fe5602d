/*
 * Creates TapTargetsPresenter instances for Dagger. Each get() takes fresh values from the two
 * providers and passes them to the constructor. It then lets the members injector fill any
 * injected members on the new object. create is a static shortcut to the constructor.
 */
package competent.groove.feetport.ui.tapTargets.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TapTargetsPresenterFactory implements Factory<TapTargetsPresenter> {
    private final MembersInjector<TapTargetsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public TapTargetsPresenterFactory(MembersInjector<TapTargetsPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    public static Factory<TapTargetsPresenter> create(MembersInjector<TapTargetsPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new TapTargetsPresenterFactory(membersInjector,dataManagerProvider,prefsDataManagerProvider);
    }

    @Override
    public TapTargetsPresenter get() {
        // Nothing is cached here, so two calls to get() build two separate presenters, each with
        // its own provider values.
        return MembersInjectors.injectMembers(this.membersInjector,
                new TapTargetsPresenter(this.dataManagerProvider.get(),this.prefsDataManagerProvider.get()));
    }
}
