// Stand-in for ACRA 4's ReportSenderFactory.
package org.acra.sender;

import android.content.Context;

import org.acra.config.ACRAConfiguration;

public interface ReportSenderFactory {
    ReportSender create(Context context, ACRAConfiguration config);
}
