/*
 * Provides a 10 MiB cache, a body-logging OkHttpClient and a Realm-aware Gson, set up the same way
 * as in RestModule, plus a single ApiService2 whose base URL comes from stored preferences. Unlike
 * the ApiService2 provider in RestModule, the service here is a singleton and reads another
 * preferences file. Its base URL therefore stays fixed for the component's lifetime once first
 * built.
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
import timber.log.Timber;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class RestRetrofitModule {

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // okhttp evicts older entries once the stored responses pass this size.
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full headers and bodies are logged for every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.cache(cache);
        return builder.build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Both adapters are keyed by their exact parameterized RealmList types.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                }.getType(), RealmStringListTypeAdapter.ADAPTER)
                .registerTypeAdapter(new TypeToken<RealmList<RealmStringMapEntry>>() {
                }.getType(), RealmStringMapEntryListTypeAdapter.ADAPTER)
                .create();
    }

    @Provides
    @Singleton
    ApiService2 provideRestService(Gson gson, OkHttpClient okHttpClient, Context context) {
        PrefsStore fixedPreferences = new PrefsStore(context,
                context.getSharedPreferences("feetport_prefs", Context.MODE_PRIVATE));
        String baseUrl = fixedPreferences.getString("base_url", "");
        Timber.d("baseurl  " + baseUrl);
        // When nothing is stored, the built-in host is used.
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
