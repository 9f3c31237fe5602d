/*
 * Holds one provider for each injected field of WeatherService and copies a value from it into the
 * service. create and the constructor only store the three providers, and injectMembers fills all
 * three fields. Each static inject method sets a single field from its provider. The service
 * fields must stay non-private, because they are assigned directly from this class.
 */
package competent.groove.feetport.weather.service;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.weather.ApiWeatherInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of WeatherService. onCreate applies it through the service
 * component before the weather is fetched.
 */
public final class WeatherService_MembersInjector implements MembersInjector<WeatherService> {
  private final Provider<ApiWeatherInfo> apiWeatherInfoProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public WeatherService_MembersInjector(Provider<ApiWeatherInfo> apiWeatherInfoProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.apiWeatherInfoProvider = apiWeatherInfoProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<WeatherService> create(
      Provider<ApiWeatherInfo> apiWeatherInfoProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new WeatherService_MembersInjector(apiWeatherInfoProvider, mDataManagerProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(WeatherService instance) {
    // Fails fast with a clear message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared object depends on how each type is bound in the
    // component.
    instance.apiWeatherInfo = apiWeatherInfoProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * Sets only apiWeatherInfo; unlike injectMembers, it has no null check on the instance.
   */
  public static void injectApiWeatherInfo(WeatherService instance,
      Provider<ApiWeatherInfo> apiWeatherInfoProvider) {
    instance.apiWeatherInfo = apiWeatherInfoProvider.get();
  }

  public static void injectMDataManager(WeatherService instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(WeatherService instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
