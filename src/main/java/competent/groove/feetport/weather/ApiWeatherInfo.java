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

import n.x;

import r.b;
import r.d;
import r.l_2;
import r.m_2;
import r.q.f;
import r.q.t_2;

@Singleton
public class ApiWeatherInfo {

    DataManager dataManager;
    Context context;

    /**
     * Only used as the base URL on the first getRetrofit call, because the client is built once.
     */
    private String baseUrl = "https://api.openweathermap.org/";

    @Inject
    public ApiWeatherInfo(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }


    public static class RetrofitClient {

        /**
         * Built on the first call and kept for the whole process. The baseUrl argument of later
         * calls is ignored once this is set.
         */
        private static m_2 retrofit = null;

        public static m_2 getRetrofit(String baseUrl) {
            if (retrofit == null) {

                x.b httpClient = new x.b();

                m_2.b builder = new m_2.b();
                builder.c(baseUrl);
                builder.b(r.p.a.a.d());
                builder.g(httpClient.b());

                retrofit = builder.e();
            }

            return retrofit;

        }

    }


    public interface WeatherApi {

        @f("data/2.5//weather")
        b<OpenWeatherApiResponse> getWeather(@t_2("lat") String lat,
                @t_2("lon") String lngt, @t_2("appid") String key);
    }


    public static WeatherApi createService(String url) {
        return RetrofitClient.getRetrofit(url).d(WeatherApi.class);
    }


    public void fetchWeather() {


        // Both values are read once, when fetchWeather is called, and captured for the later
        // callback. A null apiType makes the callback throw at equalsIgnoreCase.
        final String apiType = dataManager.getWeatherApiType();
        final String apiKey = dataManager.getWeatherApiKey();

        GeoLocationTracker geoLocationTracker = new
                GeoLocationTracker(context, new LocationCallback() {


                    @Override
                    public void onLocationResult(LocationTrackingRequest lastLocation) {


                        // The request is made only for the "openweathermap" type, matched
                        // case-insensitively, and only when a location was delivered.
                        if (apiType.equalsIgnoreCase("openweathermap") && lastLocation != null) {
                            WeatherApi weatherApi = createService(baseUrl);
                            b<OpenWeatherApiResponse> call = weatherApi.getWeather(lastLocation.getLatitude(), lastLocation.getLongitude(), apiKey);
                            call.t0(new d<OpenWeatherApiResponse>() {
                                @Override
                                public void b(b<OpenWeatherApiResponse> call, l_2<OpenWeatherApiResponse> response) {

                                    // Nothing is saved unless response.e() is true.
                                    if (response.e()) {
                                        try {


                                            WeatherData data = new WeatherData();
                                            // Each field is read in its own try, so a missing part
                                            // of the body leaves only that field unset. The record
                                            // is saved even if every field failed.
                                            try {

                                                data.setDescription(response.a().getWeatherList().get(0).getDescription());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setTemperature(response.a().getMain().getTemperature().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setPressure(response.a().getMain().getPressure().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {

                                                data.setHumidity(response.a().getMain().getHumidity().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                data.setWind_speed(response.a().getWind().getSpeed().toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                data.setWind_degree(response.a().getWind().getDegree().toString());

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

                                @Override
                                public void a(b<OpenWeatherApiResponse> call, Throwable t) {

                                }
                            });

                        }

                    }


                });

        geoLocationTracker.onResume();
    }



}
