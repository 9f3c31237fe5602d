/*
 * Dagger members injector for BaseActivity. It keeps one Provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the field. It can do that
 * because BaseActivity leaves those fields package-private and both classes live in the same
 * package. The static inject methods set a single field each from a given provider.
 */
package competent.groove.feetport.ui.base;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PrefsDataManager> mPrefsManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    /**
     * Only stores the providers; no value is resolved until a field is injected.
     */
    public BaseActivity_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerProvider = mPrefsManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor.
     */
    public static MembersInjector<BaseActivity> create(Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new BaseActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
    }

    /**
     * Each call asks the provider for its value, so whether the instance is shared is up to the
     * provider.
     */
    public static void injectMDataManager(BaseActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMPrefsManager(BaseActivity instance, Provider<PrefsDataManager> mPrefsManagerProvider) {
        instance.mPrefsManager = mPrefsManagerProvider.get();
    }

    public static void injectModifyThemeColour(BaseActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectNetworkError(BaseActivity instance, Provider<NetworkError> networkErrorProvider) {
        instance.networkError = networkErrorProvider.get();
    }

    /**
     * A null instance is rejected before any field is touched. The fields are then set in the
     * order network error, data manager, prefs, theme colour.
     */
    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.networkError = networkErrorProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        instance.mPrefsManager = mPrefsManagerProvider.get();
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
