/*
 * Builds CustomersPresenter instances for Dagger. Each get call asks the providers for a Context
 * and a DataManager, constructs a new presenter with them and then runs the members injector on
 * it. create is the static entry point that wraps the injector and the providers.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomersPresenterFactory implements Factory<CustomersPresenter> {
    private final MembersInjector<CustomersPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    public CustomersPresenterFactory(MembersInjector<CustomersPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CustomersPresenter get() {
        CustomersPresenter presenter = new CustomersPresenter(contextProvider.get(), dataManagerProvider.get());
        // Member injection runs after construction, so the injected fields are in place before the
        // presenter is returned.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static Factory<CustomersPresenter> create(MembersInjector<CustomersPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new CustomersPresenterFactory(membersInjector, contextProvider, dataManagerProvider);
    }
}
