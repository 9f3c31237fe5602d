/*
 * Dagger members injector for CalendarDateFragment. It holds three providers; injectMembers hands
 * the network-error and theme-colour providers to BaseFragment_MembersInjector and then sets the
 * presenter field directly. Because of that direct assignment, mPresenter must stay visible to
 * this package.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarDateFragment_MembersInjector implements MembersInjector<CalendarDateFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CalendarDatePresenter> mPresenterProvider;

  public CalendarDateFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CalendarDatePresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalendarDateFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CalendarDatePresenter> mPresenterProvider) {
    return new CalendarDateFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarDateFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each injection calls get(), so whether fragments share a presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static entry point that sets only the presenter field.
   */
  public static void injectMPresenter(CalendarDateFragment instance,
      Provider<CalendarDatePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
