/*
 * Builds FiltersPresenter instances for Dagger. The constructor and the static create method only
 * store the five collaborators, so nothing is resolved until get() runs. Each get() pulls one
 * value from each of the four dependency providers, passes them to the FiltersPresenter
 * constructor, and then runs the members injector over the new object before returning it.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FiltersPresenterFactory
        implements Factory<FiltersPresenter> {
    /**
     * Fills the presenter's field- or method-injected members. It runs after construction, so the
     * constructor arguments are already set when field injection happens.
     */
    private final MembersInjector<FiltersPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<ApiService2> networkClientProvider;

    public FiltersPresenterFactory(
            MembersInjector<FiltersPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkClientProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    /**
     * Behaves like the constructor but returns the Factory type, which gives generated component
     * code a static entry point.
     */
    public static Factory<FiltersPresenter> create(
            MembersInjector<FiltersPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkClientProvider) {
        return new FiltersPresenterFactory(
                membersInjector,
                contextProvider,
                dataManagerProvider,
                prefsDataManagerProvider,
                networkClientProvider);
    }

    @Override
    public FiltersPresenter get() {
        // Arguments are resolved in the order context, data manager, prefs, network client.
        // Dagger's injectMembers hands back the same instance it injected, so callers get the
        // presenter with every member filled in.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FiltersPresenter(
                        contextProvider.get(),
                        dataManagerProvider.get(),
                        prefsDataManagerProvider.get(),
                        networkClientProvider.get()));
    }
}
