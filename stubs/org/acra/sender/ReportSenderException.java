// Stand-in for ACRA 4's ReportSenderException.
package org.acra.sender;

public class ReportSenderException extends Exception {
    public ReportSenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
