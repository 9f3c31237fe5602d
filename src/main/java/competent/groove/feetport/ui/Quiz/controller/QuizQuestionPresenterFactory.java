/*
 * Supplies QuizQuestionPresenter instances. Each get() call pulls a Context, DataManager and
 * PrefsDataManager from their providers, constructs a new presenter, and runs the members injector
 * on it before returning it. No instance is cached here, so any sharing depends on the scope that
 * holds the factory.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuizQuestionPresenterFactory implements Factory<QuizQuestionPresenter> {
    /**
     * Applied after the constructor, so injected members are unset while the constructor runs.
     */
    private final MembersInjector<QuizQuestionPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public QuizQuestionPresenterFactory(
            MembersInjector<QuizQuestionPresenter> membersInjector,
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
    public static Factory<QuizQuestionPresenter> create(
            MembersInjector<QuizQuestionPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new QuizQuestionPresenterFactory(
                membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
    }

    @Override
    public QuizQuestionPresenter get() {
        return MembersInjectors.injectMembers(
                        membersInjector,
                        new QuizQuestionPresenter(
                                contextProvider.get(),
                                dataManagerProvider.get(),
                                prefsDataManagerProvider.get()));
    }
}
