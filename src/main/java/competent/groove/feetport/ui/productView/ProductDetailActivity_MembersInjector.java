/*
 * Fills the injected fields of ProductDetailActivity. Base-class fields are set through the
 * BaseActivity_MembersInjector helpers, then the activity's own mDataManager and prefsDataManager.
 * One DataManager provider feeds both the base and subclass data-manager fields. One
 * PrefsDataManager provider feeds both the base preferences field and prefsDataManager. Each field
 * gets its own provider get() call, so whether they share an instance depends on that provider's
 * scoping.
 */
package competent.groove.feetport.ui.productView;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
    public ProductDetailActivity_MembersInjector(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    /**
     * The prefsManagerProvider argument goes into the combined preferences slot, so it serves both
     * the base and subclass fields.
     */
    public static MembersInjector<ProductDetailActivity> create(
            Provider<NetworkError> networkErrorProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<PrefsDataManager> prefsManagerProvider,
            Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new ProductDetailActivity_MembersInjector(
                networkErrorProvider,
                mDataManagerProvider,
                prefsManagerProvider,
                modifyThemeColourProvider);
    }

    @Override
    public void injectMembers(ProductDetailActivity instance) {
        // Rejects a null target with an explicit NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, in the same order as the constructor parameters, before
        // the subclass fields.
        BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
        BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
        BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        instance.mDataManager = mDataManagerProvider.get();
        instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    }

    /**
     * Sets only the subclass data-manager field, for callers that inject that one member.
     */
    public static void injectMDataManager(
            ProductDetailActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    /**
     * Sets only prefsDataManager, leaving the base-class preferences field untouched.
     */
    public static void injectPrefsDataManager(
            ProductDetailActivity instance, Provider<PrefsDataManager> prefsManagerProvider) {
        instance.prefsDataManager = prefsManagerProvider.get();
    }

    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;
}
