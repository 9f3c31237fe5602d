/*
 * Fills a SubscriberFragment's fields from three providers. The network error and theme colour
 * providers go to BaseFragment_MembersInjector for the base fragment fields, and then the
 * fragment's own presenter and modifyThemeColour fields are set directly. The presenter is fetched
 * before the theme colour here, which is the reverse of the filter fragment's order.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberFragment_MembersInjector implements MembersInjector<SubscriberFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Supplies the SubscriberPresenter; the profile activity injector in this package is built with
   * a provider of the same type.
   */
  private final Provider<SubscriberPresenter> presenterProvider;

  /**
   * Stores providers only; nothing is fetched until injectMembers.
   */
  public SubscriberFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SubscriberPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriberFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SubscriberPresenter> presenterProvider) {
    // Thin wrapper over the constructor, in the same argument order.
    return new SubscriberFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriberFragment instance) {
    // Null is rejected before any base or own field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment fields are filled first; the helpers take the providers, not values.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // If presenter creation throws, modifyThemeColour on this fragment stays unset, because it is
    // assigned afterwards.
    instance.presenter = presenterProvider.get();
    // This get() is separate from the base helper's use of the same provider, so whether the
    // instances are shared depends on the binding's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
