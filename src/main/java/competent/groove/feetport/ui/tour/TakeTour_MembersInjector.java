/*
 * Injects a TakeTour activity's fields: injectMembers first fills the four fields inherited from
 * BaseActivity through BaseActivity_MembersInjector's static helpers, then sets TakeTour's own
 * modifyThemeColour field. Each provider is asked for a value at injection time, not when the
 * injector is built, and a null target is rejected with a NullPointerException.
 */
package competent.groove.feetport.ui.tour;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TakeTour_MembersInjector implements MembersInjector<TakeTour> {
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<PrefsDataManager> mPrefsManagerProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    /**
     * The providers must arrive in this order (network error, data manager, prefs manager, theme
     * colour); create passes them through unchanged in the same order.
     */
    public TakeTour_MembersInjector(Provider<NetworkError> provider,
                                    Provider<DataManager> provider2,
                                    Provider<PrefsDataManager> provider3,
                                    Provider<ModifyThemeColour> provider4) {

        this.networkErrorProvider = provider;
        this.mDataManagerProvider = provider2;
        this.mPrefsManagerProvider = provider3;
        this.modifyThemeColourProvider = provider4;
    }

    public static MembersInjector<TakeTour> create(Provider<NetworkError> networkErrorProvider,
                                                   Provider<DataManager> mDataManagerProvider,
                                                   Provider<PrefsDataManager> mPrefsManagerProvider,
                                                   Provider<ModifyThemeColour> modifyThemeColourProvider) {
        return new TakeTour_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider);
    }

    public void injectMembers(TakeTour takeTour) {
        if (takeTour != null) {

            BaseActivity_MembersInjector.injectNetworkError(takeTour, this.networkErrorProvider);

            BaseActivity_MembersInjector.injectMDataManager(takeTour, this.mDataManagerProvider);

            BaseActivity_MembersInjector.injectMPrefsManager(takeTour, this.mPrefsManagerProvider);

            // The theme-colour provider is queried twice, once for the BaseActivity field and once
            // for TakeTour's own field, so the two fields hold the same object only if the
            // provider returns one shared instance.
            BaseActivity_MembersInjector.injectModifyThemeColour(takeTour, this.modifyThemeColourProvider);

            takeTour.modifyThemeColour = this.modifyThemeColourProvider.get();

        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    /**
     * Sets only TakeTour's own theme-colour field and leaves the BaseActivity fields untouched.
     */
    public static void injectModifyThemeColour(TakeTour instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
