/*
 * Dagger members injector that sets LocationDailyReceiver's package-visible mLocationUtils field
 * from a Provider, either through an instance built by create or through the static
 * injectMLocationUtils.
 */
package competent.groove.feetport.smartlocation.alarmManager;

import competent.groove.feetport.smartlocation.utils.LocationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationDailyReceiver_MembersInjector
    implements MembersInjector<LocationDailyReceiver> {
  private final Provider<LocationUtils> mLocationUtilsProvider;

  public LocationDailyReceiver_MembersInjector(
      Provider<LocationUtils> mLocationUtilsProvider) {
    this.mLocationUtilsProvider = mLocationUtilsProvider;
  }

  public static MembersInjector<LocationDailyReceiver> create(
      Provider<LocationUtils> mLocationUtilsProvider) {
    return new LocationDailyReceiver_MembersInjector(mLocationUtilsProvider);
  }

  @Override
  public void injectMembers(LocationDailyReceiver instance) {
    // A null receiver is rejected up front with an explicit message rather than failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocationUtils = mLocationUtilsProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails on the field assignment
   * itself.
   */
  public static void injectMLocationUtils(
      LocationDailyReceiver instance, Provider<LocationUtils> mLocationUtilsProvider) {
    instance.mLocationUtils = mLocationUtilsProvider.get();
  }
}
