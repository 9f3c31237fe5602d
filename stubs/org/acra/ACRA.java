// Stand-in for ACRA 4 (the served ACRA 4 is built on the old support library, unusable with androidx): init reads
// @ReportsCrashes from the application class and installs an uncaught-exception handler that builds a report and
// hands it to each configured sender before the default handler runs.
package org.acra;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.acra.annotation.ReportsCrashes;
import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSenderFactory;

public final class ACRA {
    private static ACRAConfiguration config;

    public static void init(final Application app) {
        ReportsCrashes annotation = app.getClass().getAnnotation(ReportsCrashes.class);
        if (annotation == null || config != null) return;
        config = new ACRAConfiguration(annotation);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Senders run here on the crashing thread, and no report is written to disk, unlike ACRA
        // 4, which stores each report as a file before its senders get it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            CrashReportData report = report(app, thread, error);
            for (Class<? extends ReportSenderFactory> factory : config.reportSenderFactoryClasses()) {
                try {
                    factory.newInstance().create(app, config).send(app, report);
                } catch (Exception e) {
                    Log.e("ACRA", "report not sent", e);
                }
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    /**
     * Fills at most six fields; ACRA 4 collects many more, such as the phone model and brand.
     */
    static CrashReportData report(Application app, Thread thread, Throwable error) {
        CrashReportData report = new CrashReportData();
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        report.put("STACK_TRACE", trace.toString());
        report.put("THREAD", thread.getName());
        report.put("PACKAGE_NAME", app.getPackageName());
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            report.put("APP_VERSION_NAME", String.valueOf(info.versionName));
        } catch (Exception ignored) {
        }
        report.put("ANDROID_VERSION", Build.VERSION.RELEASE);
        report.put("USER_CRASH_DATE", String.valueOf(System.currentTimeMillis()));
        return report;
    }
}
