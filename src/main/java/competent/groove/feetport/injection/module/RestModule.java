package competent.groove.feetport.injection.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.RealmStringMapEntry;
import competent.groove.feetport.data.prefs.FixedPreferences;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.utils.realm.RealmStringListTypeAdapter;
import competent.groove.feetport.utils.realm.RealmStringMapEntryListTypeAdapter;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmList;

import javax.inject.Singleton;

import n.x;

import r.m_2;

@Module
public class RestModule {

    @Provides
    @Singleton
    n.c provideHttpCache(Application application) {
        // 10 × 1024 × 1024 = 10,485,760 bytes, kept under the application's cache directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new n.c(application.getCacheDir(), cacheSize);
    }

    /**
     * One shared client, so every service built from it uses the same cache object.
     */
    @Provides
    @Singleton
    x provideOkhttpClient(n.c cache) {
        x.b builder = new x.b();

        n.h0.a logging = new n.h0.a();
        logging.d(n.h0.a.a_2.BODY);

        builder.a(logging);
        builder.c(cache);
        return builder.b();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Each TypeToken fixes an exact parameterised type, so these adapters apply only to
        // RealmList of RealmString or of RealmStringMapEntry.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                }.getType(), RealmStringListTypeAdapter.ADAPTER)
                .registerTypeAdapter(new TypeToken<RealmList<RealmStringMapEntry>>() {
                }.getType(), RealmStringMapEntryListTypeAdapter.ADAPTER)
                .create();
    }

    /**
     * The base URL is fixed here and never read from preferences; the service is built once per
     * component.
     */
    @Provides
    @Singleton
    ApiService provideFixedUrlService(Gson gson, x okHttpClient) {
        m_2.b builder = new m_2.b();
        builder.b(r.p.a.a.e(gson));
        builder.a(retrofit2.adapter.rxjava.d.d());
        builder.c("https://portal.example");

        builder.g(okHttpClient);
        m_2 retrofit = builder.e();

        return retrofit.d(ApiService.class);
    }

    /**
     * Not scoped: base_url is read from feetport_fixed_prefs on each injection, so a stored change
     * reaches services injected afterwards.
     */
    @Provides
    ApiService2 provideRestService(Gson gson, x okHttpClient, Context context) {
        FixedPreferences fixedPreferences = new FixedPreferences(context,
                context.getSharedPreferences("feetport_fixed_prefs", Context.MODE_PRIVATE));
        String baseUrl = fixedPreferences.getString("base_url", "");
        t.a.a.d("baseurl  " + baseUrl);
        // An unset or empty base_url falls back to the fixed portal URL.
        if (baseUrl.isEmpty()) {
            baseUrl = "https://portal.example";
        }
        m_2.b builder = new m_2.b();
        builder.b(r.p.a.a.e(gson));
        builder.a(retrofit2.adapter.rxjava.d.d());
        builder.c(baseUrl);
        builder.g(okHttpClient);
        m_2 retrofit = builder.e();

        return retrofit.d(ApiService2.class);
    }
}
