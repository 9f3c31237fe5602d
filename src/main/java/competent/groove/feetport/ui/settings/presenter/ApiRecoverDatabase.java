/*
 * Posts a recover-data request as a JSON body to the recovery service and reports the outcome to
 * an ItemCallback as one text string. recoverData gets the API through a shared Retrofit client
 * and queues the call asynchronously. Every outcome reaches onItemSelected, carrying either the
 * server's "message" text or a fixed retry text. The injected constructor ignores both of its
 * arguments.
 */
package competent.groove.feetport.ui.settings.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.http.Body;

/**
 * One instance is shared within the dependency graph's singleton scope.
 */
@Singleton
public class ApiRecoverDatabase {

    // The system property recovery_url, when a run sets it, points the recovery client at another host.
    private String baseUrl = System.getProperty("recovery_url", "https://demo.example/");

    @Inject
    public ApiRecoverDatabase(DataManager manager, Context context) {

    }

    /**
     * Holds one Retrofit instance in a static field for the whole process.
     */
    public static class RetrofitClient {
        private static Retrofit retrofit = null;

        // Builds the shared client once, logging full request and response bodies
        public static Retrofit getRetrofit(String baseUrl) {
            // The baseUrl argument takes effect only on the first call. Later calls return the
            // instance built then, whatever URL they pass.
            if (retrofit == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
                Retrofit.Builder builder1 = new Retrofit.Builder();
                builder1.baseUrl(baseUrl);
                builder1.addConverterFactory(GsonConverterFactory.create());
                builder1.client(builder.build());
                retrofit = builder1.build();
            }
            return retrofit;
        }
    }

    public static RecoverDataApi createApi(String baseUrl) {
        // Each call creates a new RecoverDataApi proxy over the shared Retrofit instance.
        return RetrofitClient.getRetrofit(baseUrl).create(RecoverDataApi.class);
    }

    public interface RecoverDataApi {
        /**
         * The relative path is resolved against the client's base URL, and Retrofit only accepts a
         * base URL that ends with "/".
         */
        @POST("fp/recover-data")
        Call<JsonObject> postRecoverData(@Body JsonObject jsonObject);


    }


    public void recoverData(JsonObject object, ItemCallback itemSelected) {
        RecoverDataApi recoverDataApi = createApi(baseUrl);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers the
        // callbacks on the main thread, so itemSelected may update views.
        recoverDataApi.postRecoverData(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors, timeouts and responses that could not be converted all end here
                // with the retry text.
                itemSelected.onItemSelected("Please try after some time");
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // If this check fails, or the body has no "message" string, itemSelected receives
                // the fixed retry message.
                if (response.isSuccessful()) {
                    try {
                        // The server's message is passed on unchanged, so the caller shows
                        // whatever text the server wrote.
                        String info = JsonConverter.toOrgJson(response.body()).getString("message");
                        itemSelected.onItemSelected(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                        itemSelected.onItemSelected("Please try after some time");
                    }
                } else {
                    itemSelected.onItemSelected("Please try after some time");
                }
            }
        });
    }
}
