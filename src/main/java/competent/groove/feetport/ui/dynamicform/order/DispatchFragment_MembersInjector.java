/*
 * Fills DispatchFragment's injected fields from three providers. The network-error and
 * theme-colour fields are set through BaseFragment_MembersInjector first, then the presenter. Each
 * injectMembers call takes a fresh get() from every provider.
 */
package competent.groove.feetport.ui.dynamicform.order;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchFragment_MembersInjector implements MembersInjector<DispatchFragment>
{
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;
    /**
     * Source of the presenter that DispatchFragment attaches to and loads from.
     */
    private final Provider<OrderDispatchPresenter> orderDispatchPresenterProvider;

    public DispatchFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<OrderDispatchPresenter> orderDispatchPresenterProvider)
    {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
        this.orderDispatchPresenterProvider = orderDispatchPresenterProvider;
    }

    /**
     * Argument order matches the constructor: network error, theme colour, presenter.
     */
    public static MembersInjector<DispatchFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<OrderDispatchPresenter> orderDispatchPresenterProvider)
    {
        return new DispatchFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, orderDispatchPresenterProvider);
    }

    /**
     * Sets only the presenter field, leaving the base fields untouched.
     */
    public static void injectOrderDispatchPresenter(DispatchFragment instance, Provider<OrderDispatchPresenter> orderDispatchPresenterProvider)
    {
        instance.orderDispatchPresenter = orderDispatchPresenterProvider
                .get();
    }

    @Override
    public void injectMembers(DispatchFragment instance)
    {
        // A null fragment is rejected before any provider is read.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first, then the fragment's own field.
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
        instance.orderDispatchPresenter = orderDispatchPresenterProvider
                .get();
    }
}
