/*
 * Fetches the current weather for the device's location and stores it through DataManager.
 * fetchWeather reads the configured API type and key, creates a GeoLocationTracker with a location
 * callback, and calls the tracker's onResume. When a location arrives and the type is
 * "openweathermap", the callback builds a service on the shared Retrofit instance and queues an
 * asynchronous request with the latitude, longitude and key. A successful response is copied field
 * by field into a WeatherData and saved. Failed requests and other API types store nothing.
 */
package competent.groove.feetport.weather;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.model.OpenWeatherApiResponse;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class ApiWeatherInfo {

    /**
     * Supplies the weather API type and key and receives the parsed result.
     */
    DataManager dataManager;
    /**
     * Passed to GeoLocationTracker.
     */
    Context context;

    /**
     * Only used as the base URL on the first getRetrofit call, because the client is built once.
     * The system property weather_url, when a run sets it, points it at another host.
     */
    private String baseUrl = System.getProperty("weather_url", "https://api.openweathermap.org/");

    @Inject
    public ApiWeatherInfo(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }


    /**
     * Holds one Retrofit for the whole process. The first getRetrofit call fixes its base URL and
     * client, and later baseUrl arguments are ignored.
     */
    public static class RetrofitClient {

        private static Retrofit retrofit = null;

        public static Retrofit getRetrofit(String baseUrl) {
            if (retrofit == null) {

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit requires the base URL to end in "/", which the default value does.
                builder.baseUrl(baseUrl);
                builder.addConverterFactory(GsonConverterFactory.create());
                builder.client(httpClient.build());

                retrofit = builder.build();
            }

            return retrofit;

        }

    }


    /**
     * The path is resolved against the base URL. lat, lon and appid are sent as query parameters,
     * with the location's coordinates passed as strings.
     */
    public interface WeatherApi {

        @GET("data/2.5//weather")
        Call<OpenWeatherApiResponse> getWeather(@Query("lat") String lat,
                @Query("lon") String lngt, @Query("appid") String key);
    }


    /**
     * Each call creates a new proxy, but all of them share the single Retrofit from
     * RetrofitClient.
     */
    public static WeatherApi createService(String url) {
        return RetrofitClient.getRetrofit(url).create(WeatherApi.class);
    }


    public void fetchWeather() {


        // These are read once here and captured by the callback, so a later settings change
        // doesn't alter a request already pending.
        final String apiType = dataManager.getWeatherApiType();
        final String apiKey = dataManager.getWeatherApiKey();

        GeoLocationTracker geoLocationTracker = new
                GeoLocationTracker(context, new LocationCallback() {


                    @Override
                    public void onLocationResult(LocationTrackingRequest lastLocation) {


                        // The match ignores case, so "OpenWeatherMap" also qualifies. Any other
                        // type, or a null location, ends the callback without a request.
                        if (apiType.equalsIgnoreCase("openweathermap") && lastLocation != null) {
                            WeatherApi weatherApi = createService(baseUrl);
                            Call<OpenWeatherApiResponse> call = weatherApi.getWeather(lastLocation.getLatitude(), lastLocation.getLongitude(), apiKey);
                            // enqueue returns at once, and the outcome arrives in onResponse or
                            // onFailure.
                            call.enqueue(new Callback<OpenWeatherApiResponse>() {
                                @Override
                                public void onResponse(Call<OpenWeatherApiResponse> call, Response<OpenWeatherApiResponse> response) {

                                    // Nothing is saved unless response.isSuccessful() is true.
                                    if (response.isSuccessful()) {
                                        try {


                                            // Each field is filled in its own try. A missing part,
                                            // such as an empty weather list or an absent wind
                                            // block, leaves only that field unset, and the rest
                                            // are still saved.
                                            WeatherData data = new WeatherData();
                                            try {

                                                // Only the first entry of the weather list supplies
                                                // the description.
                                                data.setDescription(response.body().getWeatherList().get(0).getDescription());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setTemperature(response.body().getMain().getTemperature().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setPressure(response.body().getMain().getPressure().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setHumidity(response.body().getMain().getHumidity().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                data.setWind_speed(response.body().getWind().getSpeed().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                data.setWind_degree(response.body().getWind().getDegree().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            //save weather data into database
                                            dataManager.saveWeatherData(data);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }


                                }

                                // Network failures are dropped: nothing is saved or retried.
                                @Override
                                public void onFailure(Call<OpenWeatherApiResponse> call, Throwable t) {

                                }
                            });

                        }

                    }


                });

        // The tracker is constructed and then onResume is called on it. The callback above runs
        // only when the tracker reports a location.
        geoLocationTracker.onResume();
    }



}
