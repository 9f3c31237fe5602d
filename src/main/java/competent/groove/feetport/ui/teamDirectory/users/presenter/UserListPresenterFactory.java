/*
 * Builds UserListPresenter instances for dependency injection: get() pulls a context, a
 * DataManager and an ApiService2 from their providers to call the constructor, then hands the new
 * object to a members injector for field injection before returning it.
 */
package competent.groove.feetport.ui.teamDirectory.users.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
    private final MembersInjector<UserListPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ApiService2> networkHelperProvider;

    public UserListPresenterFactory(
            MembersInjector<UserListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<ApiService2> networkHelperProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    @Override
    public UserListPresenter get() {
        // Each call fetches new values from the three providers, so whether presenters share
        // collaborators depends on how those providers are scoped.
        UserListPresenter presenter = new UserListPresenter(contextProvider.get(), dataManagerProvider.get(),
                networkHelperProvider.get());
        // Field injection runs only after construction, so the constructor cannot rely on any
        // value set by the members injector.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point that wires the four providers into a new factory; it builds no presenter
     * until get() is called.
     */
    public static Factory<UserListPresenter> create(
            MembersInjector<UserListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<ApiService2> networkHelperProvider) {
        return new UserListPresenterFactory(
                membersInjector, contextProvider, dataManagerProvider, networkHelperProvider);
    }
}
