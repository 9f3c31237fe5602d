/*
 * Fills the @Inject fields of ShareCustomer from Dagger providers. It covers both the fields
 * declared in BaseActivity and the three declared on the activity itself. injectMembers rejects a
 * null target, writes the base-class fields first, then the activity's own fields. Each static
 * inject method calls its provider's get once and stores the result, so every field receives
 * whatever its provider returns at that call.
 */
package competent.groove.feetport.ui.manuals.customer;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ShareCustomer_MembersInjector implements MembersInjector<ShareCustomer> {

    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<DataManager> mDataManagerProvider;
    /**
     * One provider serves both the base prefs-manager field and this class's prefsDataManager
     * field. It is queried separately for each, so whether they share an instance depends on the
     * provider's scope.
     */
    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    public ShareCustomer_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    /**
     * This static factory does nothing beyond calling the constructor with the same four
     * providers.
     */
    public static MembersInjector<ShareCustomer> create(Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new ShareCustomer_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
    }

    @Override
    public void injectMembers(ShareCustomer instance) {
        // A null instance throws NullPointerException with this message before any field is
        // written.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        // The theme and data providers are queried a second time here for the activity's own
        // fields, after the base-class copies.
        injectModifyThemeColour(instance, modifyThemeColourProvider);
        injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        injectMDataManager(instance, mDataManagerProvider);
    }

    public static void injectMDataManager(ShareCustomer instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectModifyThemeColour(ShareCustomer instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectPrefsDataManager(ShareCustomer instance, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    }
}
