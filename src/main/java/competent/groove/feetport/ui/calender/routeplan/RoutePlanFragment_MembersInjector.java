/*
 * Dagger member injector for RoutePlanFragment: it keeps the three providers and, in
 * injectMembers, fills the base fragment's network error and theme fields first, then this
 * fragment's presenter and theme helper. The static inject methods each set one field for callers
 * that inject field by field.
 */
package competent.groove.feetport.ui.calender.routeplan;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RoutePlanFragment_MembersInjector implements MembersInjector<RoutePlanFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RoutePlanPresenter> mPresenterProvider;

  public RoutePlanFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RoutePlanPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RoutePlanFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RoutePlanPresenter> mPresenterProvider) {
    return new RoutePlanFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RoutePlanFragment instance) {
    // A null fragment fails fast here, with this message, before any provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() asks the provider anew, so mPresenter is whatever that binding supplies at
    // injection time.
    instance.mPresenter = mPresenterProvider.get();
    // The theme provider is read twice, once for the base field and once here; whether both fields
    // get one object depends on how that binding is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(RoutePlanFragment instance,
      Provider<RoutePlanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(RoutePlanFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
