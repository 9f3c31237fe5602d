/*
 * Produces DialogPresenter instances for Dagger in two steps. get() obtains a DataManager,
 * PrefsDataManager and ApiService2 from their providers and passes them to the constructor. It
 * then hands the new object to the members injector, which sets the field-injected ApiHeaders. The
 * order matters because DialogPresenter reads mApiHeaders when it signs a fetch, so an object
 * built by its constructor alone would lack it. Each get() asks every provider again and returns a
 * fresh presenter, so one presenter's subscription and adapter are never shared with another.
 */
package competent.groove.feetport.utils.dialogs;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DialogPresenterFactory implements Factory<DialogPresenter> {
    private final MembersInjector<DialogPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<ApiService2> apiServiceProvider;

    public DialogPresenterFactory(MembersInjector<DialogPresenter> membersInjector,
                                  Provider<DataManager> dataManagerProvider,
                                  Provider<PrefsDataManager> prefsDataManagerProvider,
                                  Provider<ApiService2> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public DialogPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new DialogPresenter(this.dataManagerProvider.get(), this.prefsDataManagerProvider.get(), this.apiServiceProvider.get()));
    }

    public static Factory<DialogPresenter> create(MembersInjector<DialogPresenter> membersInjector,
                                                       Provider<DataManager> dataManagerProvider,
                                                       Provider<PrefsDataManager> prefsDataManagerProvider,
                                                       Provider<ApiService2> apiServiceProvider) {
        // Static entry point that simply wraps the injector and the three providers in a new
        // factory.
        return new DialogPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, apiServiceProvider);
    }
}
