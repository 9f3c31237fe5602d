// Stand-in for ACRA 4's CrashReportData: the fields of one crash report by name.
package org.acra.collector;

import java.util.LinkedHashMap;

public class CrashReportData extends LinkedHashMap<String, String> {
}
