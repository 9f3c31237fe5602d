/*
 * Fills QuizPDFActivity's injected fields from four providers. It first fills the inherited
 * BaseActivity fields through BaseActivity_MembersInjector, then the activity's own
 * modifyThemeColour, mDataManager and prefsDataManager. One PrefsDataManager provider serves both
 * the base class's prefs field and the activity's prefsDataManager. The static inject methods each
 * set a single field.
 */
package competent.groove.feetport.ui.Quiz;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class QuizPDFActivity_MembersInjector implements MembersInjector<QuizPDFActivity> {

    /**
     * Used only for the base class's network error field, since the activity declares no field of
     * this type.
     */
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<DataManager> mDataManagerProvider;
    /**
     * One provider feeds two fields: the base class's mPrefsManager and this activity's
     * prefsDataManager.
     */
    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    public QuizPDFActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
                                           Provider<DataManager> mDataManagerProvider,
                                           Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
                                           Provider<ModifyThemeColour> modifyThemeColourProvider) {

        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    /**
     * Factory that gives the same result as calling the constructor with the four providers.
     */
    public static MembersInjector<QuizPDFActivity> create(Provider<NetworkError> networkErrorProvider,
                                                          Provider<DataManager> mDataManagerProvider,
                                                          Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
                                                          Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new QuizPDFActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider,
                modifyThemeColourProvider);
    }

    @Override
    public void injectMembers(QuizPDFActivity instance) {

        // A null activity fails at once with this message, before any provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base class fields are filled first, then the subclass fields below.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);

        // Each field calls get() on its own. The base and subclass fields hold the same instance
        // only if the provider returns the same object on each call.
        instance.modifyThemeColour = modifyThemeColourProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    }

    /**
     * Sets only mDataManager, for cases where a single field needs injecting.
     */
    public static void injectMDataManager(QuizPDFActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }


    public static void injectPrefsDataManager(QuizPDFActivity instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.prefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectModifyThemeColour(QuizPDFActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }


}
