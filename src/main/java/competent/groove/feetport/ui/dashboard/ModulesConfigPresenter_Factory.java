/*
 * Creates ModulesConfigPresenter objects for Dagger. get() takes one value each from the context,
 * DataManager and PrefsDataManager providers and calls the constructor with them in that order. It
 * then runs the members injector on the new object, so rolesPermissions is set before the
 * presenter is returned. create only wraps the four arguments, and every get() builds a new
 * presenter.
 */
package competent.groove.feetport.ui.dashboard;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModulesConfigPresenter_Factory implements Factory<ModulesConfigPresenter> {

    private final MembersInjector<ModulesConfigPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public ModulesConfigPresenter_Factory(
            MembersInjector<ModulesConfigPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    @Override
    public ModulesConfigPresenter get() {
        // Field injection happens after construction, so the constructor can't rely on
        // rolesPermissions. The PrefsDataManager provider is asked on every call because the
        // constructor takes that argument.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ModulesConfigPresenter(contextProvider.get() , dataManagerProvider.get() , prefsDataManagerProvider.get()));
    }

    public static Factory<ModulesConfigPresenter> create(
            MembersInjector<ModulesConfigPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new ModulesConfigPresenter_Factory(
            membersInjector,
            contextProvider,
            dataManagerProvider,
                prefsDataManagerProvider);
    }
}
