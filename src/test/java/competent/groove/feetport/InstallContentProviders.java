package competent.groove.feetport;

import androidx.core.content.FileProvider;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The host's side of application start (Robolectric stands in for the device): as a device does, every content
 * provider of the merged manifest (FirebaseInitProvider among them) is created before Application.onCreate.
 * Registered in META-INF/services; Robolectric has the switch but leaves it off. Each test starts the application
 * anew in a new data directory, so FileProvider's process-wide roots are dropped first, as a new process would.
 */
public class InstallContentProviders implements TestEnvironmentLifecyclePlugin {
    private final Injector injector;

    public InstallContentProviders(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
