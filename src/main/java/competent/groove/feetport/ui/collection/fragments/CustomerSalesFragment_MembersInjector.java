/*
 * Fills the @Inject fields of a CustomerSalesFragment from four providers. injectMembers first
 * sets the fields declared on BaseFragment through BaseFragment_MembersInjector, then this class's
 * own presenter, theme and prefs fields. The static inject methods set one field each for callers
 * that inject fields individually. Each get() asks its provider for an instance at that moment, so
 * whether two fragments share one presenter depends on how the provider is scoped.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerSalesFragment_MembersInjector implements MembersInjector<CustomerSalesFragment> {
    /**
     * Used only for BaseFragment's network error field; there is no static setter for it here.
     */
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<CustomerSalesPresenter> mPresenterProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public CustomerSalesFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<CustomerSalesPresenter> mPresenterProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    /**
     * Static factory; the provider order must match the constructor's.
     */
    public static MembersInjector<CustomerSalesFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<CustomerSalesPresenter> mPresenterProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new CustomerSalesFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider);
    }

    /**
     * Same assignment that injectMembers makes directly below.
     */
    public static void injectMPresenter(CustomerSalesFragment instance, Provider<CustomerSalesPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectModifyThemeColour(CustomerSalesFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }

    public static void injectPrefsDataManager(CustomerSalesFragment instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
        instance.prefsDataManager = prefsDataManagerProvider.get();
    }

    @Override
    public void injectMembers(CustomerSalesFragment instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
            // The theme provider is read here for BaseFragment's field and again below for this
            // class's field, so get() runs twice per injection.
            BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
            instance.mPresenter = mPresenterProvider.get();
            instance.modifyThemeColour = modifyThemeColourProvider.get();
            instance.prefsDataManager = prefsDataManagerProvider.get();
        }
    }
}
