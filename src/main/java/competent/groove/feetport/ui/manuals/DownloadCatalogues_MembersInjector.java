/*
 * Fills the two injected fields of DownloadCatalogues from providers, calling each provider's get
 * once per injection. injectMembers sets both fields and throws NullPointerException for a null
 * instance. create is a factory for the injector, and the two static methods each set a single
 * field without a null check.
 */
package competent.groove.feetport.ui.manuals;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadCatalogues_MembersInjector implements MembersInjector<DownloadCatalogues> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public DownloadCatalogues_MembersInjector(Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    public static MembersInjector<DownloadCatalogues> create(Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new DownloadCatalogues_MembersInjector(mDataManagerProvider, prefsDataManagerProvider);
    }

    /**
     * Both fields must be set before onCreate builds the foreground notification, which reads
     * them.
     */
    @Override
    public void injectMembers(DownloadCatalogues instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mDataManager = mDataManagerProvider.get();
            instance.prefsDataManager = prefsDataManagerProvider.get();
        }
    }

    /**
     * Sets only mDataManager, leaving prefsDataManager untouched.
     */
    public static void injectMDataManager(DownloadCatalogues instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectPrefsDataManager(DownloadCatalogues instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
        instance.prefsDataManager = prefsDataManagerProvider.get();
    }
}
