/*
 * Creates KiosKSettingsPresenter instances for Dagger. get takes one value from each of the three
 * providers, builds a new presenter from them, and passes it through the members injector before
 * returning it. create is a static shortcut to the constructor.
 */
package competent.groove.feetport.ui.kiosk.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KiosKSettingsPresenterFactory implements Factory<KiosKSettingsPresenter> {

    /**
     * Applied to each new presenter after its constructor runs and before get returns it.
     */
    private final MembersInjector<KiosKSettingsPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<Context> contextProvider;

    /**
     * Stores the injector and the providers as given; no provider is called until get runs.
     */
    public KiosKSettingsPresenterFactory(MembersInjector<KiosKSettingsPresenter> membersInjector,
                                      Provider<DataManager> dataManagerProvider,
                                      Provider<PrefsDataManager> prefsDataManagerProvider,
                                      Provider<Context> contextProvider) {

        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.contextProvider = contextProvider;
    }


    /**
     * Returns the new factory typed as the Factory interface, with the same arguments in the same
     * order.
     */
    public static Factory<KiosKSettingsPresenter> create(MembersInjector<KiosKSettingsPresenter> membersInjector,
                                                                Provider<DataManager> dataManagerProvider,
                                                                Provider<PrefsDataManager> prefsDataManagerProvider,
                                                                Provider<Context> contextProvider) {
        return new KiosKSettingsPresenterFactory(membersInjector,
                dataManagerProvider,
                prefsDataManagerProvider,
                contextProvider);
    }

    @Override
    public KiosKSettingsPresenter get() {

        // Each call returns a new presenter and calls get on every provider, even though the
        // presenter keeps only the data manager.
        return MembersInjectors.injectMembers(membersInjector,
                new KiosKSettingsPresenter(
                        dataManagerProvider.get(),
                        prefsDataManagerProvider.get(),
                        contextProvider.get()));
    }
}
