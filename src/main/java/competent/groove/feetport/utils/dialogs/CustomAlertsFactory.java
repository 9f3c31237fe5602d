/*
 * Builds CustomAlerts instances for Dagger. Each get() takes a PrefsDataManager from its provider,
 * passes it to the CustomAlerts constructor, and then runs the members injector to fill the
 * field-injected dependencies before returning the object. The static create() wraps both
 * dependencies in a new factory.
 */
package competent.groove.feetport.utils.dialogs;

import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomAlertsFactory implements Factory<CustomAlerts> {
    private final MembersInjector<CustomAlerts> membersInjector;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public CustomAlertsFactory(MembersInjector<CustomAlerts> membersInjector,
                               Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    @Override
    public CustomAlerts get() {
        // Constructor injection runs first and field injection second, so the injected fields are
        // not yet set while the CustomAlerts constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new CustomAlerts(this.prefsDataManagerProvider.get()));
    }

    public static Factory<CustomAlerts> create(MembersInjector<CustomAlerts> membersInjector,
                                                    Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new CustomAlertsFactory(membersInjector, prefsDataManagerProvider);
    }
}
