/*
 * Injects eight providers' objects into a LoginActivity. injectMembers first fills the fields that
 * belong to the base activity, through BaseActivity_MembersInjector, and then fills the activity's
 * own fields. The providers are stored once by the constructor or by create, and every injection
 * calls get() on them again. The DataManager provider feeds both the base-class mDataManager and
 * the activity's dataManager. The PrefsDataManager provider likewise feeds the base mPrefsManager
 * and the activity's prefsDataManager. The static inject methods set one field each, from a
 * provider passed in directly, without needing an injector instance.
 */
package competent.groove.feetport.ui.userlogin;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Used only for the base-class networkError field; the activity's own fields never read it.
     */
    private final Provider<NetworkError> networkErrorProvider;

    /**
     * Shared by the base injector and by both of the activity's DataManager fields, so get() runs
     * three times per injection.
     */
    private final Provider<DataManager> dataManagerAndMDataManagerProvider;

    /**
     * Serves both the base mPrefsManager field and the activity's prefsDataManager field.
     */
    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<AuditLogs> mAuditLogsProvider;

    private final Provider<ApiService2> mRestServiceProvider;

    private final Provider<LoginPresenter> mLoginPresenterProvider;

    private final Provider<LocationUtils> locationUtilsProvider;

    /**
     * Providers are stored as given, with no null check; a null provider only fails, with a
     * NullPointerException, when injectMembers calls get() on it.
     */
    public LoginActivity_MembersInjector(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> dataManagerAndMDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<AuditLogs> mAuditLogsProvider,
            Provider<ApiService2> mRestServiceProvider,
            Provider<LoginPresenter> mLoginPresenterProvider,
            Provider<LocationUtils> locationUtilsProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mAuditLogsProvider = mAuditLogsProvider;
        this.mRestServiceProvider = mRestServiceProvider;
        this.mLoginPresenterProvider = mLoginPresenterProvider;
        this.locationUtilsProvider = locationUtilsProvider;
    }

    /**
     * Only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<LoginActivity> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> dataManagerAndMDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider,
            Provider<AuditLogs> mAuditLogsProvider,
            Provider<ApiService2> mRestServiceProvider,
            Provider<LoginPresenter> mLoginPresenterProvider,
            Provider<LocationUtils> locationUtilsProvider) {
        return new LoginActivity_MembersInjector(
                networkErrorProvider,
                dataManagerAndMDataManagerProvider,
                mPrefsManagerAndPrefsDataManagerProvider,
                modifyThemeColourProvider,
                mAuditLogsProvider,
                mRestServiceProvider,
                mLoginPresenterProvider,
                locationUtilsProvider);
    }

    /**
     * Each static injector calls get() exactly once and assigns the result, so it can refresh one
     * field without touching the others.
     */
    public static void injectMDataManager(LoginActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMAuditLogs(LoginActivity instance, Provider<AuditLogs> mAuditLogsProvider) {
        instance.mAuditLogs = mAuditLogsProvider.get();
    }

    public static void injectMRestService(LoginActivity instance, Provider<ApiService2> mRestServiceProvider) {
        instance.mRestService = mRestServiceProvider.get();
    }

    public static void injectMLoginPresenter(LoginActivity instance, Provider<LoginPresenter> mLoginPresenterProvider) {
        instance.mLoginPresenter = mLoginPresenterProvider.get();
    }

    public static void injectPrefsDataManager(LoginActivity instance, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    }

    public static void injectDataManager(LoginActivity instance, Provider<DataManager> mDataManagerAndMDataManagerProvider) {
        instance.dataManager = mDataManagerAndMDataManagerProvider.get();
    }

    public static void injectLocationUtils(LoginActivity instance, Provider<LocationUtils> locationUtilsProvider) {
        instance.locationUtils = locationUtilsProvider.get();
    }

    public static void injectModifyThemeColour(LoginActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Rejects a null activity before any provider is asked for a value, so no provider side
        // effects happen on that path.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the activity's own fields.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        // Each line calls its provider's get() separately, so a provider that does not cache hands
        // different objects to mDataManager and dataManager.
        instance.mDataManager = dataManagerAndMDataManagerProvider.get();
        instance.mAuditLogs = mAuditLogsProvider.get();
        instance.mRestService = mRestServiceProvider.get();
        instance.mLoginPresenter = mLoginPresenterProvider.get();
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
        instance.dataManager = dataManagerAndMDataManagerProvider.get();
        instance.locationUtils = locationUtilsProvider.get();
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
