/*
 * Supplies an UpdatesFragment with its dependencies through Dagger, filling each field from a
 * Provider held by the injector. injectMembers first fills the two members declared by the base
 * fragment through BaseFragment_MembersInjector, then sets the presenter and data manager
 * directly. The static inject methods let the same assignments be done one field at a time.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.UpdatesPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatesFragment_MembersInjector implements MembersInjector<UpdatesFragment> {

    /**
     * Providers are kept rather than values, so each injectMembers call asks them again for an
     * instance; whether that yields a shared or a fresh object depends on how each binding is
     * scoped in Dagger.
     */
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<UpdatesPresenter> mPresenterProvider;

    private final Provider<DataManager> dataManagerProvider;

    public UpdatesFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<UpdatesPresenter> mPresenterProvider,
            Provider<DataManager> dataManagerProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Factory used in place of the constructor; it takes the four providers in the same order as
     * the constructor.
     */
    public static MembersInjector<UpdatesFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<UpdatesPresenter> mPresenterProvider,
            Provider<DataManager> dataManagerProvider) {
        return new UpdatesFragment_MembersInjector(
                networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
    }

    /**
     * get() is called at injection time, so the fragment receives whatever instance the provider
     * returns at that moment.
     */
    public static void injectDataManager(UpdatesFragment instance, Provider<DataManager> dataManager) {
        instance.dataManager = dataManager.get();
    }

    public static void injectMPresenter(UpdatesFragment instance, Provider<UpdatesPresenter> mPresenter) {
        instance.mPresenter = mPresenter.get();
    }

    @Override
    public void injectMembers(UpdatesFragment instance) {
        // Null is rejected before any provider is queried, so a null fragment never causes a
        // dependency to be created.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before this class's own fields.
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        instance.mPresenter = mPresenterProvider.get();
        instance.dataManager = dataManagerProvider.get();
    }
}
