/*
 * Builds ActivityPresenter instances for Dagger. Each get() pulls a value from each of four
 * providers and passes them to the presenter's constructor in a fixed order. It then hands the new
 * object to the members injector, which fills the field dependencies before the presenter is
 * returned.
 */
package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityPresenter_Factory
implements Factory<ActivityPresenter> {
    private final MembersInjector<ActivityPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService2> networkManagerProvider;

    public ActivityPresenter_Factory(MembersInjector<ActivityPresenter> membersInjector, Provider<DataManager> provider, Provider<PrefsDataManager> provider2, Provider<Context> provider3, Provider<ApiService2> provider4) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = provider;
        this.prefsDataManagerProvider = provider2;
        this.contextProvider = provider3;
        this.networkManagerProvider = provider4;
    }

    @Override
    public ActivityPresenter get() {
        // Constructor injection comes first and field injection second. Any field set by the
        // injector still holds its default value while the constructor runs, so the constructor
        // must not rely on those fields.
        return MembersInjectors.injectMembers(this.membersInjector, new ActivityPresenter(this.dataManagerProvider.get(), this.prefsDataManagerProvider.get(), this.contextProvider.get(), this.networkManagerProvider.get()));
    }

    /**
     * Returns a new factory over the same five arguments without checking them. A null provider
     * only fails later, when get() is called on it.
     */
    public static Factory<ActivityPresenter> create(MembersInjector<ActivityPresenter> membersInjector, Provider<DataManager> provider, Provider<PrefsDataManager> provider2, Provider<Context> provider3, Provider<ApiService2> provider4) {
        return new ActivityPresenter_Factory(membersInjector, provider, provider2, provider3, provider4);
    }
}
