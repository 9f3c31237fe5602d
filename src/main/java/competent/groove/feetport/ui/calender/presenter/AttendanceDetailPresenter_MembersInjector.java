/*
 * Dagger members injector that sets AttendanceDetailPresenter's @Inject mApiHeaders field once the
 * constructor has run. injectMembers refuses a null target before assigning, while the static
 * injectMApiHeaders assigns directly without that check. Each call takes a value from the
 * provider, shared or new depending on the binding's scope.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AttendanceDetailPresenter_MembersInjector implements MembersInjector<AttendanceDetailPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public AttendanceDetailPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<AttendanceDetailPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new AttendanceDetailPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(AttendanceDetailPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Replaces whatever the field already held.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(AttendanceDetailPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
