/*
 * Fills the dependency fields of a NewLearningActivity through Dagger's MembersInjector contract.
 * The five providers are fixed at construction, either directly or through create, and none is
 * called until injectMembers runs. Each injectMembers call first hands the four base-activity
 * fields to BaseActivity_MembersInjector, then sets this activity's own theme-colour and presenter
 * fields, with a fresh get() on each provider every time. The two static inject methods each set
 * one field and can be used on their own.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewLearningActivity_MembersInjector implements MembersInjector<NewLearningActivity> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PrefsDataManager> mPrefsManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<NewLearningPresenter> mPresenterProvider;

    /**
     * Only stores the providers; nothing is fetched from them here.
     */
    public NewLearningActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
                                               Provider<DataManager> mDataManagerProvider,
                                               Provider<PrefsDataManager> mPrefsManagerProvider,
                                               Provider<ModifyThemeColour> modifyThemeColourProvider,
                                               Provider<NewLearningPresenter> mPresenterProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerProvider = mPrefsManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same result as calling the constructor, returned as the MembersInjector interface type.
     */
    public static MembersInjector<NewLearningActivity> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<NewLearningPresenter> mPresenterProvider) {
        return new NewLearningActivity_MembersInjector(networkErrorProvider,
                mDataManagerProvider,
                mPrefsManagerProvider,
                modifyThemeColourProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(NewLearningActivity instance) {
        // Throws a NullPointerException with this message before any provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The base-class fields are always set first and in this order; the subclass fields below
        // are assigned after them.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        // Sets the field declared on NewLearningActivity with its own get() call, separate from
        // the base-class injection just above; whether both receive the same object depends on the
        // provider.
        instance.modifyThemeColour = modifyThemeColourProvider.get();
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Same assignment as in injectMembers, for callers that only need the presenter set.
     */
    public static void injectMPresenter(NewLearningActivity instance, Provider<NewLearningPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the subclass field and leaves the base-class theme colour field as it is.
     */
    public static void injectModifyThemeColour(NewLearningActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
