/*
 * Provides the Application, the same object as a Context, a singleton Realm configuration built
 * from that context, and Realm instances opened with it. The Realm provider takes the
 * configuration as input, so Realm is initialised before any instance is opened.
 */
package competent.groove.feetport.injection.module;

import android.app.Application;
import android.content.Context;

import competent.groove.feetport.data.db.AppRealmMigration;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Expose the application to dependents in the graph.
     */
    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    Context provideContext(){
        return application;
    }

    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration(Context context){
        // Realm must be initialised before a configuration can be built. The context comes from
        // this module's Context provider, which is the application.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.schemaVersion(31).migration(new AppRealmMigration());
        return builder.build();
    }

    @Provides
    Realm provideRealm(RealmConfiguration configuration){
        // Has no singleton scope, so each injection resets the default configuration to this same
        // one and opens a new Realm instance.
        Realm.setDefaultConfiguration(configuration);
        return Realm.getInstance(configuration);
    }
}
