/*
 * Fills only the network-error and theme-colour fields through BaseFragment_MembersInjector, since
 * OrderSearchFragment declares no injected fields of its own. Each call takes a fresh get() from
 * both providers.
 */
package competent.groove.feetport.ui.dynamicform.order;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSearchFragment_MembersInjector implements MembersInjector<OrderSearchFragment>
{
    private final Provider<NetworkError> networkErrorProvider;
    private final Provider<ModifyThemeColour> modifyThemeColourProvider;

    public OrderSearchFragment_MembersInjector(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider)
    {
        this.networkErrorProvider = networkErrorProvider;
        this.modifyThemeColourProvider = modifyThemeColourProvider;
    }

    /**
     * Argument order matches the constructor: network error, then theme colour.
     */
    public static MembersInjector<OrderSearchFragment> create(Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider)
    {
        return new OrderSearchFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider);
    }

    @Override
    public void injectMembers(OrderSearchFragment instance)
    {
        // A null fragment is rejected before any provider is read.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
        BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    }
}
