/*
 * Supplies QuizPresenter instances to a Dagger graph. get() pulls a Context, DataManager and
 * PrefsDataManager from their providers, constructs a presenter with them, and then runs the
 * members injector on it. The factory keeps no instance, so each get() call yields a new presenter
 * unless an outer scope caches it.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuizPresenterFactory implements Factory<QuizPresenter> {
    /**
     * Fills the presenter's injected members after construction, so those members are not yet set
     * while the constructor runs.
     */
    private final MembersInjector<QuizPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public QuizPresenterFactory(
            MembersInjector<QuizPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same injector and providers.
     */
    public static Factory<QuizPresenter> create(
            MembersInjector<QuizPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new QuizPresenterFactory(
                membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
    }

    @Override
    public QuizPresenter get() {
        return MembersInjectors.injectMembers(
                        membersInjector,
                        new QuizPresenter(
                                contextProvider.get(),
                                dataManagerProvider.get(),
                                prefsDataManagerProvider.get()));
    }
}
