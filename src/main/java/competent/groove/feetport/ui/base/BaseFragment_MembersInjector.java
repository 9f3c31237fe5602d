/*
 * Fills a BaseFragment's network error handler and theme colour helper from two providers given at
 * construction. injectMembers rejects a null fragment, then sets networkError and then
 * modifyThemeColour. The static helpers each set one field from the provider passed in, with no
 * null check on the fragment.
 */
package competent.groove.feetport.ui.base;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Each field holds a provider, not a value, so every injectMembers call asks it again through
   * get().
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public BaseFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new BaseFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If networkErrorProvider.get() throws, modifyThemeColour is left unset.
    instance.networkError = networkErrorProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectNetworkError(
      BaseFragment instance, Provider<NetworkError> networkErrorProvider) {
    // A null instance here ends in a NullPointerException at the assignment, not the explicit
    // message used by injectMembers.
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectModifyThemeColour(
      BaseFragment instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
