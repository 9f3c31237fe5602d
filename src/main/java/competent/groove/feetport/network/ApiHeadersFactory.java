/*
 * Dagger factory that builds ApiHeaders objects. Each get() takes a Context and a DataManager from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object.
 */
package competent.groove.feetport.network;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApiHeadersFactory implements Factory<ApiHeaders> {

    private final MembersInjector<ApiHeaders> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public ApiHeadersFactory(MembersInjector<ApiHeaders> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<ApiHeaders> create(
            MembersInjector<ApiHeaders> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        return new ApiHeadersFactory(
                membersInjector,
                contextProvider,
                dataManagerProvider);
    }

    @Override
    public ApiHeaders get() {
        // A new ApiHeaders is created on every call; this factory itself caches nothing.
        ApiHeaders instance = new ApiHeaders(contextProvider.get(), dataManagerProvider.get());
        // Members are injected only after the constructor returns, so fields set by member
        // injection are still unset while the ApiHeaders constructor runs.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}
