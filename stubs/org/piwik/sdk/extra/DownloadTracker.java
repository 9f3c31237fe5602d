/*
 * Stand-in for the Piwik SDK (not served by any registry): what identifies an app download. Only
 * the APK checksum extra is used; it is the MD5 of the installed APK file.
 */
package org.piwik.sdk.extra;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DownloadTracker {

    public abstract static class Extra {
        /** The text added to the download identifier, or null when there is none. */
        public abstract String buildExtraIdentifier();

        public static class ApkChecksum extends Extra {
            private final String apkPath;

            public ApkChecksum(Context context) {
                this.apkPath = context.getPackageCodePath();
            }

            @Override
            public String buildExtraIdentifier() {
                if (apkPath == null) {
                    return null;
                }
                try (InputStream in = new FileInputStream(apkPath)) {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        md5.update(buffer, 0, read);
                    }
                    StringBuilder hex = new StringBuilder();
                    for (byte b : md5.digest()) {
                        hex.append(String.format("%02x", b & 0xff));
                    }
                    return hex.toString();
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }
}
