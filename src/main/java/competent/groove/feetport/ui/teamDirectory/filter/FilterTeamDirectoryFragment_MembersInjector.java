/*
 * Fills a FilterTeamDirectoryFragment's fields from three providers. It first hands the network
 * error and theme colour providers to BaseFragment_MembersInjector for the base fragment fields,
 * then sets the fragment's own modifyThemeColour and mPresenter. Unlike the activity injectors, it
 * supplies no data or preferences managers.
 */
package competent.groove.feetport.ui.teamDirectory.filter;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterTeamDirectoryFragment_MembersInjector
    implements MembersInjector<FilterTeamDirectoryFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TeamDirectoryFilterPresenter> mPresenterProvider;

  /**
   * Stores the providers without calling them, so no presenter exists until injectMembers runs.
   */
  public FilterTeamDirectoryFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TeamDirectoryFilterPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the constructor with the same argument order and no extra logic.
   */
  public static MembersInjector<FilterTeamDirectoryFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TeamDirectoryFilterPresenter> mPresenterProvider) {
    return new FilterTeamDirectoryFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterTeamDirectoryFragment instance) {
    // Fails fast on a null fragment before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment fields go first, with the providers passed through whole.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // A separate get() from the base injection above, so whether these are the same instance rests
    // on the binding's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Each injection takes a presenter from the provider; if that provider is a factory that
    // builds a new presenter per call, each fragment gets its own.
    instance.mPresenter = mPresenterProvider.get();
  }
}
