/*
 * Builds a new FeedBackPresenter on every get() call. It constructs the presenter from the Context
 * and ApiService2 that its providers return, then runs the members injector so the presenter's
 * fields are set before it is returned. create() wires the three providers into a factory.
 */
package competent.groove.feetport.ui.tracking_call;

import android.content.Context;

import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final MembersInjector<FeedBackPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiService2> restServiceProvider;

    public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> restServiceProvider) {
        this.membersInjector = membersInjector;

        this.contextProvider = contextProvider;
        this.restServiceProvider = restServiceProvider;
    }


    @Override
    public FeedBackPresenter get() {
        // The constructor arguments are resolved first, and field injection runs on the finished
        // object, so the injected fields are still unset inside the constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new FeedBackPresenter(contextProvider.get(), restServiceProvider.get()));
    }

    public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> restServiceProvider) {


        return new FeedBackPresenter_Factory(membersInjector, contextProvider, restServiceProvider);
    }

}
