// Stand-in for ACRA 4's configuration: what @ReportsCrashes on the application class says.
package org.acra.config;

import org.acra.annotation.ReportsCrashes;
import org.acra.sender.ReportSenderFactory;

public class ACRAConfiguration {
    private final Class<? extends ReportSenderFactory>[] reportSenderFactoryClasses;

    public ACRAConfiguration(ReportsCrashes annotation) {
        this.reportSenderFactoryClasses = annotation.reportSenderFactoryClasses();
    }

    public Class<? extends ReportSenderFactory>[] reportSenderFactoryClasses() {
        return reportSenderFactoryClasses;
    }
}
