/*
 * Fills the injected fields of a FinalizeFragment from three Dagger providers. The base fragment's
 * network-error and theme-colour fields are set first, then the fragment's presenter and its own
 * theme-colour field. create wraps the providers once, and injectMembers runs for each fragment
 * instance, calling get on each provider at that moment. The static inject methods set a single
 * field for callers that need only one.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.FinalizePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalizeFragment_MembersInjector implements MembersInjector<FinalizeFragment> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<FinalizePresenter> mPresenterProvider;

    public FinalizeFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<FinalizePresenter> mPresenterProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinalizeFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<FinalizePresenter> mPresenterProvider) {
        return new FinalizeFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(FinalizeFragment instance) {
        // A null fragment fails fast with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are filled first through the base fragment's injector, following
            // the hierarchy from base to subclass.
            BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
            BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
            instance.mPresenter = mPresenterProvider.get();
            // The theme-colour provider is queried a second time here, after the base injector has
            // already used it, and its result is written to the fragment's modifyThemeColour
            // field.
            instance.modifyThemeColour = modifyThemeColourProvider.get();
        }
    }

    /**
     * Sets only the presenter and has no null check, so a null fragment throws when the field is
     * written.
     */
    public static void injectMPresenter(FinalizeFragment instance, Provider<FinalizePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectModifyThemeColour(FinalizeFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
        instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
}
