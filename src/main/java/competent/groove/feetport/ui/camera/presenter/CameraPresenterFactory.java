/*
 * Dagger factory that builds a CameraPresenter from the context and DataManager providers and runs
 * the members injector on it before returning it.
 */
package competent.groove.feetport.ui.camera.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CameraPresenterFactory implements Factory<CameraPresenter> {
    private final MembersInjector<CameraPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public CameraPresenterFactory(MembersInjector<CameraPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<CameraPresenter> create(MembersInjector<CameraPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new CameraPresenterFactory(membersInjector, contextProvider, dataManagerProvider);
    }

    @Override
    public CameraPresenter get() {
        // Each call builds a new presenter and asks both providers afresh, so presenters are not
        // shared through this factory.
        return MembersInjectors.injectMembers(membersInjector, new CameraPresenter(contextProvider.get(), dataManagerProvider.get()));
    }
}
