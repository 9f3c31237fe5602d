/*
 * Fills the injected fields of a SignatureAcknowledgement. injectMembers first sets the four
 * fields declared on BaseActivity through that class's injector helpers, then sets the activity's
 * own modifyThemeColour, mDataManager and prefsDataManager. The same DataManager, PrefsDataManager
 * and ModifyThemeColour providers serve both the base class and the activity, and each field gets
 * its own get() call. The static inject methods let a single field of the activity be set on its
 * own.
 */
package competent.groove.feetport.ui.signature;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureAcknowledgement_MembersInjector implements MembersInjector<SignatureAcknowledgement> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<DataManager> mDataManagerProvider;

    /**
     * Feeds both the base class's preferences field, set through injectMPrefsManager, and this
     * activity's prefsDataManager field.
     */
    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    public SignatureAcknowledgement_MembersInjector(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    @Override
    public void injectMembers(SignatureAcknowledgement instance) {
        // Rejects a null target before any field is written, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before the subclass's own fields.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);

        // These are new get() calls, so with unscoped bindings the activity's fields and the base
        // class's fields of the same type may hold different objects.
        instance.modifyThemeColour = modifyThemeColourProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    }

    public static MembersInjector<SignatureAcknowledgement> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new SignatureAcknowledgement_MembersInjector(
                networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider,
                modifyThemeColourProvider);
    }

    /**
     * Sets this one field only. There is no null check, so a null instance fails on the write.
     */
    public static void injectMDataManager(
            SignatureAcknowledgement instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectPrefsDataManager(
            SignatureAcknowledgement instance,
            Provider<PrefsDataManager> prefsDataManagerProvider) {
        instance.prefsDataManager = prefsDataManagerProvider.get();
    }

    public static void injectModifyThemeColour(
            SignatureAcknowledgement instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
