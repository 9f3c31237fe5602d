package competent.groove.feetport.injection.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Context here is the Activity itself, the same object provideActivity returns, not the
     * application.
     */
    @Provides
    Context providesContext(){
        return activity;
    }
}
