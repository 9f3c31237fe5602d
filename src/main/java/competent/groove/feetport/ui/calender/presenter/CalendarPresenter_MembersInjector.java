/*
 * Fills CalendarPresenter's injected ApiHeaders field, taking a value from the provider each time
 * an instance is injected.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPresenter_MembersInjector implements MembersInjector<CalendarPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CalendarPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CalendarPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new CalendarPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(CalendarPresenter instance) {
    // A null target is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static way to set the same field on one instance. Unlike injectMembers it has no null check,
   * so a null instance fails with a plain NullPointerException.
   */
  public static void injectMApiHeaders(CalendarPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
