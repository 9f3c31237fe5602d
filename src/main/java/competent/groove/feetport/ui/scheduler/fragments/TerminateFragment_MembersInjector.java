/*
 * Fills a TerminateFragment's injected fields from three providers. The network-error and
 * theme-colour fields belong to the base fragment and are set through the
 * BaseFragment_MembersInjector helpers, then the fragment's own presenter is set. Each provider is
 * stored once at construction and asked for a value on every injection. Whether get() returns a
 * new or a shared object is up to the provider.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminateFragment_MembersInjector implements MembersInjector<TerminateFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TerminatePresenter> mPresenterProvider;

  public TerminateFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TerminatePresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TerminateFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TerminatePresenter> mPresenterProvider) {
    return new TerminateFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TerminateFragment instance) {
    // A null fragment is rejected before any field is written, so a half-injected fragment cannot
    // result from this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first and the subclass presenter last, following the class
    // hierarchy.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base fragment fields untouched, for callers that need to
   * inject this one member on its own.
   */
  public static void injectMPresenter(
      TerminateFragment instance, Provider<TerminatePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
