/*
 * Fills a PastFragment's injected fields from three providers. The base network-error and
 * theme-colour fields go through BaseFragment_MembersInjector, then the presenter is set. Last
 * comes PastFragment's own modifyThemeColour field, so the theme-colour provider is queried twice
 * per injection. The static methods set single fields so other injectors can reuse them.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PastFragment_MembersInjector implements MembersInjector<PastFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PastPresenter> mPresenterProvider;

  public PastFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PastPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PastFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PastPresenter> mPresenterProvider) {
    return new PastFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PastFragment instance) {
    // A null instance fails here, before any provider is used.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // This is a second get() on the same provider. Whether both fields receive the same object
    // depends on how that binding is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets the presenter alone. It takes the provider, so get() runs at call time.
   */
  public static void injectMPresenter(PastFragment instance,
      Provider<PastPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(PastFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
