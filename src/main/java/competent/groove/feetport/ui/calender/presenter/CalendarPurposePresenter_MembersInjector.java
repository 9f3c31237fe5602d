/*
 * Sets the ApiHeaders field of a CalendarPurposePresenter from its provider; applyLeave relies on
 * that field for the signed request headers.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPurposePresenter_MembersInjector implements MembersInjector<CalendarPurposePresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CalendarPurposePresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CalendarPurposePresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new CalendarPurposePresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(CalendarPurposePresenter instance) {
    // Rejects a null target up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static form with no null check; like injectMembers, it reads a value from the provider on each
   * call.
   */
  public static void injectMApiHeaders(CalendarPurposePresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
