/*
 * Creates ActivitySelectionController objects for Dagger. get() asks each provider for a Context,
 * DataManager and PrefsDataManager and passes them to the constructor. It then runs the members
 * injector on the new object and returns that object, so field injection always follows
 * constructor injection. Each get() call asks the providers again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitySelectionControllerFactory
        implements Factory<ActivitySelectionController> {
    /**
     * Sets the controller's injectable members after the constructor has run; get() uses it on
     * every object it builds.
     */
    private final MembersInjector<ActivitySelectionController>
            activitySelectionControllerMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public ActivitySelectionControllerFactory(
            MembersInjector<ActivitySelectionController>
                    activitySelectionControllerMembersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.activitySelectionControllerMembersInjector =
                activitySelectionControllerMembersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    @Override
    public ActivitySelectionController get() {
        // Java evaluates the arguments left to right, so the providers are asked in constructor
        // order before the injector runs on the result.
        return MembersInjectors.injectMembers(
                activitySelectionControllerMembersInjector,
                new ActivitySelectionController(
                        contextProvider.get(),
                        dataManagerProvider.get(),
                        prefsDataManagerProvider.get()));
    }

    /**
     * Static shorthand for the constructor: it only stores the providers, so nothing is resolved
     * until get() runs.
     */
    public static Factory<ActivitySelectionController> create(
            MembersInjector<ActivitySelectionController>
                    activitySelectionControllerMembersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new ActivitySelectionControllerFactory(
                activitySelectionControllerMembersInjector,
                contextProvider,
                dataManagerProvider,
                prefsDataManagerProvider);
    }
}
