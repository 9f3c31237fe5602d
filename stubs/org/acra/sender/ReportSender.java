// Stand-in for ACRA 4's ReportSender.
package org.acra.sender;

import android.content.Context;

import org.acra.collector.CrashReportData;

public interface ReportSender {
    void send(Context context, CrashReportData report) throws ReportSenderException;
}
