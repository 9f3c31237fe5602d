/*
 * Dagger factory that builds an AboutPresenter on each get() call. It pulls a fresh DataManager
 * from its provider, constructs the presenter with it, and then runs the members injector on that
 * instance before returning it. No instance is cached, so any scoping must come from elsewhere.
 * The static create method only wraps the constructor.
 */
package competent.groove.feetport.ui.about.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    private final MembersInjector<AboutPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public AboutPresenter_Factory(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AboutPresenter get() {
        // Construction happens before member injection, so injected fields are not yet set while
        // the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new AboutPresenter(dataManagerProvider.get()));
    }

    public static Factory<AboutPresenter> create(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new AboutPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
