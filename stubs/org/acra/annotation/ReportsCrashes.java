// Stand-in for ACRA 4's @ReportsCrashes (the served ACRA 4 is built on the old support library, unusable with
// androidx): names the factories whose senders get the crash reports.
package org.acra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.acra.sender.ReportSenderFactory;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReportsCrashes {
    Class<? extends ReportSenderFactory>[] reportSenderFactoryClasses() default {};
}
