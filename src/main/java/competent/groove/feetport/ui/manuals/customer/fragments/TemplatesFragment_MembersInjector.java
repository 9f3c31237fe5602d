/*
 * Fills the injected fields of a TemplatesFragment from three Dagger providers. The base
 * fragment's network-error and theme-colour fields are set through the base injector, then the
 * fragment's presenter. create builds the injector from the providers, and injectMembers runs for
 * each fragment, calling get on each provider at that moment.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplatesFragment_MembersInjector implements MembersInjector<TemplatesFragment> {
    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    private final Provider<TemplatesPresenter> mPresenterProvider;

    public TemplatesFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<TemplatesPresenter> mPresenterProvider) {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TemplatesFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<TemplatesPresenter> mPresenterProvider) {
        return new TemplatesFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(TemplatesFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are set before the presenter, following the class hierarchy from base to
            // subclass.
            BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
            BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Sets only mPresenter and has no null check on the instance, so a null fragment throws on the
     * field write.
     */
    public static void injectMPresenter(TemplatesFragment instance,
                                        Provider<TemplatesPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
