/*
 * Supplies BestRoutePresenter objects: each get() builds a new presenter from the three
 * constructor providers, then hands it to the members injector to set its field dependencies.
 */
package competent.groove.feetport.ui.routeplan.best.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BestRoutePresenter_Factory implements Factory<BestRoutePresenter> {
    private final MembersInjector<BestRoutePresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsManagerProvider;

    /**
     * Keeps the providers; none is called until get().
     */
    public BestRoutePresenter_Factory(MembersInjector<BestRoutePresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsManagerProvider = prefsManagerProvider;
    }

    public static Factory<BestRoutePresenter> create(MembersInjector<BestRoutePresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsManagerProvider) {
        return new BestRoutePresenter_Factory(membersInjector, contextProvider, dataManagerProvider, prefsManagerProvider);
    }

    @Override
    public BestRoutePresenter get() {
        MembersInjector<BestRoutePresenter> membersInjector = this.membersInjector;
        // Construction has to come first, because field injection needs an existing object to
        // write formSettings and taskData into.
        BestRoutePresenter bestRoutePresenter = new BestRoutePresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.prefsManagerProvider.get());
        MembersInjectors.injectMembers(membersInjector, bestRoutePresenter);
        return bestRoutePresenter;
    }
}
