/*
 * Builds IntentFilterPresenter instances for Dagger. The five collaborators are stored at
 * construction and read only when get() is called. Each get() asks every provider for a value,
 * constructs the presenter with an Activity rather than a Context, and then lets the members
 * injector fill any injected fields before the presenter is returned.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntentFilterPresenterFactory
        implements Factory<IntentFilterPresenter> {
    private final MembersInjector<IntentFilterPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    /**
     * Supplies the Activity passed third to the presenter's constructor. The constructor's
     * parameter order here is data manager, prefs, activity, network client, which differs from
     * the two sibling filter factories.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<ApiService2> networkClientProvider;

    public IntentFilterPresenterFactory(
            MembersInjector<IntentFilterPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService2> networkClientProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.activityProvider = activityProvider;
        this.networkClientProvider = networkClientProvider;
    }

    /**
     * Static counterpart of the constructor that generated component code calls. It returns the
     * result typed as Factory.
     */
    public static Factory<IntentFilterPresenter> create(
            MembersInjector<IntentFilterPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<Activity> activityProvider,
            Provider<ApiService2> networkClientProvider) {
        return new IntentFilterPresenterFactory(
                membersInjector,
                dataManagerProvider,
                prefsDataManagerProvider,
                activityProvider,
                networkClientProvider);
    }

    @Override
    public IntentFilterPresenter get() {
        // The providers are queried in the order of the constructor arguments. The presenter is
        // fully constructed before member injection runs over it, and the injected instance is
        // what gets returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new IntentFilterPresenter(
                        dataManagerProvider.get(),
                        prefsDataManagerProvider.get(),
                        activityProvider.get(),
                        networkClientProvider.get()));
    }
}
