// Stand-in for guardanis AppLock (not served by any registry): a PIN lock. A PIN enrolled with
// enroll() is kept as a SHA-256 hash in private preferences; while one is enrolled the app must
// be unlocked through UnlockActivity.
package com.guardanis.applock;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppLock {
    private static final String PREFS = "applock";
    private static final String PIN_HASH = "pin_hash";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnrolled(Context context) {
        return prefs(context).contains(PIN_HASH);
    }

    /** True when a PIN is enrolled, so the user must unlock first. */
    public static boolean isUnlockRequired(Context context) {
        return isEnrolled(context);
    }

    public static void enroll(Context context, String pin) {
        prefs(context).edit().putString(PIN_HASH, hash(pin)).apply();
    }

    public static void unenroll(Context context) {
        prefs(context).edit().remove(PIN_HASH).apply();
    }

    static boolean matches(Context context, String pin) {
        return hash(pin).equals(prefs(context).getString(PIN_HASH, null));
    }

    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
