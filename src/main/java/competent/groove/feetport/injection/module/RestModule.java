/*
 * Provides the networking stack: a 10 MiB disk cache, an OkHttpClient that uses it and logs full
 * bodies, and a Gson with adapters for two Realm list types. It also provides two Retrofit
 * services built on that Gson and client. ApiService gets its base URL once, when the service is
 * built. ApiService2 reads its base URL from stored preferences, so the two share one client but
 * may point at different hosts.
 */
package competent.groove.feetport.injection.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.RealmStringMapEntry;
import competent.groove.feetport.data.prefs.PrefsStore;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.utils.realm.RealmStringListTypeAdapter;
import competent.groove.feetport.utils.realm.RealmStringMapEntryListTypeAdapter;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmList;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import timber.log.Timber;

@Module
public class RestModule {

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // The cache lives in the application's cache directory, which the platform may clear when
        // storage runs low.
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every call made through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addInterceptor(logging);
        builder.cache(cache);
        return builder.build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Registering each adapter by its exact generic type means only values typed as a
        // RealmList of RealmString, or of RealmStringMapEntry, use it; other lists go through
        // Gson's default handling.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                }.getType(), RealmStringListTypeAdapter.ADAPTER)
                .registerTypeAdapter(new TypeToken<RealmList<RealmStringMapEntry>>() {
                }.getType(), RealmStringMapEntryListTypeAdapter.ADAPTER)
                .create();
    }

    /**
     * The base URL is fixed here and never read from preferences (the system property portal_url,
     * when a run sets it, points it at another host); the service is built once per component.
     */
    @Provides
    @Singleton
    ApiService provideFixedUrlService(Gson gson, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // The RxJava call adapter lets service methods return RxJava types as well as plain calls.
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.baseUrl(System.getProperty("portal_url", "https://portal.example"));

        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();

        return retrofit.create(ApiService.class);
    }

    @Provides
    ApiService2 provideRestService(Gson gson, OkHttpClient okHttpClient, Context context) {
        PrefsStore fixedPreferences = new PrefsStore(context,
                context.getSharedPreferences("feetport_fixed_prefs", Context.MODE_PRIVATE));
        // With no stored base URL the built-in host below is used; Retrofit's baseUrl throws if
        // the stored value is not a valid HTTP URL.
        String baseUrl = fixedPreferences.getString("base_url", "");
        Timber.d("baseurl  " + baseUrl);
        if (baseUrl.isEmpty()) {
            baseUrl = "https://portal.example";
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.baseUrl(baseUrl);
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();

        return retrofit.create(ApiService2.class);
    }
}
