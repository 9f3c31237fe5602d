/*
 * Builds a SignaturePresenter from a Context provider and a DataManager provider, then passes the
 * new instance through a members injector before returning it. create only wraps the three
 * collaborators, and each get call produces a fresh presenter.
 */
package competent.groove.feetport.ui.signature.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignaturePresenterFactory implements Factory<SignaturePresenter> {
    private final MembersInjector<SignaturePresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public SignaturePresenterFactory(MembersInjector<SignaturePresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<SignaturePresenter> create(MembersInjector<SignaturePresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new SignaturePresenterFactory(membersInjector, contextProvider, dataManagerProvider);
    }

    @Override
    public SignaturePresenter get() {
        // Providers are read on every get, so each presenter receives whatever Context and
        // DataManager the providers return at that moment. Member injection runs only after the
        // constructor has finished.
        return MembersInjectors.injectMembers(membersInjector, new SignaturePresenter(contextProvider.get(), dataManagerProvider.get()));
    }
}
