/*
 * Supplies SentQuizPresenter instances. get() pulls a Context, DataManager, PrefsDataManager and
 * ApiService2 from their providers, passes them to the constructor in that order, and then runs
 * the members injector on the new presenter. Every call builds a fresh presenter, since the
 * factory holds only providers.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SentQuizPresenterFactory implements Factory<SentQuizPresenter> {
    private final MembersInjector<SentQuizPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    /**
     * Network service provider; it is the one dependency here that the quiz and question presenter
     * factories do not pass.
     */
    private final Provider<ApiService2> networkApiProvider;

    public SentQuizPresenterFactory(
            MembersInjector<SentQuizPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkApiProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkApiProvider = networkApiProvider;
    }

    /**
     * Equivalent to calling the constructor with the same injector and providers.
     */
    public static Factory<SentQuizPresenter> create(
            MembersInjector<SentQuizPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkApiProvider) {
        return new SentQuizPresenterFactory(
                membersInjector,
                contextProvider,
                dataManagerProvider,
                prefsDataManagerProvider,
                networkApiProvider);
    }

    @Override
    public SentQuizPresenter get() {
        return MembersInjectors.injectMembers(
                        membersInjector,
                        new SentQuizPresenter(
                                contextProvider.get(),
                                dataManagerProvider.get(),
                                prefsDataManagerProvider.get(),
                                networkApiProvider.get()));
    }
}
