/*
 * Sets an OverviewFragment's injected fields: first the two base-fragment fields through
 * BaseFragment_MembersInjector, then the fragment's own mPresenter. create and the constructor
 * only store the three providers. No value is taken until injectMembers or injectMPresenter runs,
 * and each call asks the provider again.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<OverviewPresenter> mPresenterProvider;

  public OverviewFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<OverviewPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<OverviewPresenter> mPresenterProvider) {
    return new OverviewFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // Refuses a null fragment with a NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // OverviewFragment.onCreateView uses mPresenter right after its inject call, so this field
    // must be set by then.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the base fields as they are.
   */
  public static void injectMPresenter(OverviewFragment instance,
      Provider<OverviewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
