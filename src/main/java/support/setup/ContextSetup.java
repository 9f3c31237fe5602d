package support.setup;

import android.app.Application;

import org.acra.ACRA;

/**
 * Runs from Application.attachBaseContext. ACRA reads its settings from the @ReportsCrashes
 * annotation on the application class, so crash reports go through HockeySenderFactory.
 */
public class ContextSetup {

    public static void install(Application application) {
        ACRA.init(application);
    }
}
