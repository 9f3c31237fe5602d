/*
 * Fills QuizQuestionActivity's injected fields from five providers. It first fills the inherited
 * BaseActivity fields through BaseActivity_MembersInjector, then the activity's own mPresenter,
 * prefsDataManager, modifyThemeColour and mDataManager. One PrefsDataManager provider serves both
 * the base class's prefs field and the activity's prefsDataManager. The static inject methods each
 * set one field for cases where only that field needs filling.
 */
package competent.groove.feetport.ui.Quiz;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class QuizQuestionActivity_MembersInjector implements MembersInjector<QuizQuestionActivity> {

    /**
     * Used only for the base class's network error field.
     */
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<DataManager> mDataManagerProvider;
    /**
     * Feeds both the base class's mPrefsManager and this activity's prefsDataManager.
     */
    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;
    /**
     * The one provider this injector has beyond the QuizPDFActivity one; it supplies the screen's
     * presenter.
     */
    private final Provider<QuizQuestionPresenter> mPresenterProvider;

    public QuizQuestionActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
                                         Provider<DataManager> mDataManagerProvider,
                                         Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
                                         Provider<ModifyThemeColour> modifyThemeColourProvider,
                                           Provider<QuizQuestionPresenter> mPresenterProvider) {

        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that gives the same result as calling the constructor with the five providers in the
     * same order.
     */
    public static MembersInjector<QuizQuestionActivity> create(Provider<NetworkError> networkErrorProvider,
                                                                 Provider<DataManager> mDataManagerProvider,
                                                                 Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
                                                                 Provider<ModifyThemeColour> modifyThemeColourProvider,
                                                                  Provider<QuizQuestionPresenter> mPresenterProvider) {
        return new QuizQuestionActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider,
                modifyThemeColourProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(QuizQuestionActivity instance) {

        // A null activity fails at once with this message, before any provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base class fields are filled before the activity's own fields.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);

        // Each field calls get() separately. Whether two fields share one instance depends on what
        // the provider returns on repeated calls.
        instance.mPresenter = mPresenterProvider.get();
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
        instance.modifyThemeColour = modifyThemeColourProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMDataManager(QuizQuestionActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
    /**
     * Sets only mPresenter from its provider.
     */
    public static void injectMPresenter(QuizQuestionActivity instance, Provider<QuizQuestionPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }


    /**
     * Sets only prefsDataManager. The base class's prefs field is left as it was.
     */
    public static void injectPrefsDataManager(QuizQuestionActivity instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.prefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectModifyThemeColour(QuizQuestionActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }


}
