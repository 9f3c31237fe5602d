/*
 * Sets the injectable fields of a HomeBuilderFragment from three Dagger providers that the
 * constructor or create keeps. injectMembers first fills the network-error and theme fields of the
 * base fragment through BaseFragment_MembersInjector, then the fragment's own dataManager and
 * modifyThemeColour. The static methods set one field each from a given provider.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBuilderFragment_MembersInjector implements MembersInjector<HomeBuilderFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HomeBuilderFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HomeBuilderFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider) {
    return new HomeBuilderFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(HomeBuilderFragment instance) {
    // Null targets are refused with a NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
      BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
      instance.dataManager = dataManagerProvider.get();
      // A second get on the theme provider for this class's own field, separate from the
      // base-class field set above; the provider's scope decides whether both hold one instance.
      instance.modifyThemeColour = modifyThemeColourProvider.get();
    }
  }

  public static void injectDataManager(HomeBuilderFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(HomeBuilderFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
