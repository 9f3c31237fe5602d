/*
 * Fills an UpComingFragment's injected fields. The base network-error and theme-colour fields go
 * through BaseFragment_MembersInjector, then the presenter is set, which is a PastPresenter. No
 * fragment-level theme field is set here. injectMPresenter sets the presenter on its own.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UpComingFragment_MembersInjector implements MembersInjector<UpComingFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PastPresenter> mPresenterProvider;

  public UpComingFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PastPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpComingFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PastPresenter> mPresenterProvider) {
    return new UpComingFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UpComingFragment instance) {
    // The null check comes first, so no provider runs for a null fragment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // get() runs on every injection, so a re-injected fragment gets whatever the provider returns
    // at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(UpComingFragment instance,
      Provider<PastPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
