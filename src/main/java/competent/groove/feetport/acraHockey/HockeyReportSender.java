package competent.groove.feetport.acraHockey;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;

import timber.log.Timber;

/**
 * Stand-in for the crash-report upload to HockeyApp, which can't be reached from here: it logs each report and
 * keeps it.
 */
public class HockeyReportSender implements ReportSender {

    static final List<CrashReportData> sentReports = new ArrayList<>();

    @Override
    public void send(Context context, CrashReportData report) {
        Timber.e("Crash report: %s", report.get("STACK_TRACE"));
        sentReports.add(report);
    }
}
