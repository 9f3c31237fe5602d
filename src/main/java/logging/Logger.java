package logging;

import timber.log.Timber;

/**
 * The app's static log calls, written through Timber so they reach whatever tree is planted.
 */
public class Logger {

    public static void d(String message) {
        Timber.d(message);
    }

    public static void d(String message, String value) {
        Timber.d(message + value);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    public static void error(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
