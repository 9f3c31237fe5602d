/*
 * Holds scan options in mutable fields. build() passes this builder to a new ScanLauncher, along
 * with the result listener set at that moment, and the scanner reads the options back through the
 * getters. Each alias setter calls one canonical setter, so a change to the canonical setter
 * applies to every spelling of that option. Options not set keep their field defaults: back camera
 * on, prompt "", and everything else off.
 */
package competent.groove.feetport.qrCodeReader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Options for one scan, then build() for the ScanLauncher that starts it. Callers name the same
 * options in several ways (withBeep, setBeepEnabled, setSoundEnabled, ...); each spelling sets
 * the same option.
 */
public class QrCodeReaderBuilder {

    /** The view the camera permission rationale is shown on; the activity's content by default. */
    public View rootView;

    private Activity activity;
    private boolean beepEnabled;
    private boolean vibrateEnabled;
    private boolean autoFocusEnabled;
    private boolean flashEnabled;
    /**
     * No setter here sets this to false, so isBackCamera stays true.
     */
    private boolean backCamera = true;
    private boolean centerTracker;
    /**
     * Starts as "" so getText is not null unless a setter is given null.
     */
    private String text = "";
    private ScanLauncher.ScanListener listener;

    public Activity getActivity() {
        return activity;
    }

    // ---- the activity that scans

    public QrCodeReaderBuilder setActivity(Activity activity) {
        this.activity = activity;
        // A null activity clears the activity field but keeps whatever rootView an earlier call
        // set.
        if (activity != null) {
            this.rootView = activity.findViewById(android.R.id.content);
        }
        return this;
    }

    public QrCodeReaderBuilder withActivity(Activity activity) {
        return setActivity(activity);
    }

    /** Takes the context when it is an activity. */
    public QrCodeReaderBuilder setContext(Context context) {
        // A context that is not an activity goes through as null, which clears any activity set
        // before.
        return setActivity(context instanceof Activity ? (Activity) context : null);
    }

    // ---- beep and vibration

    public QrCodeReaderBuilder setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
        return this;
    }

    public QrCodeReaderBuilder withBeep(boolean enabled) {
        return setBeepEnabled(enabled);
    }

    public QrCodeReaderBuilder withBleepEnabled(boolean enabled) {
        return setBeepEnabled(enabled);
    }

    public QrCodeReaderBuilder setSoundEnabled(boolean enabled) {
        return setBeepEnabled(enabled);
    }

    public QrCodeReaderBuilder setVibrateEnabled(boolean enabled) {
        this.vibrateEnabled = enabled;
        return this;
    }

    // ---- focus and flash

    public QrCodeReaderBuilder setAutoFocusEnabled(boolean enabled) {
        this.autoFocusEnabled = enabled;
        return this;
    }

    public QrCodeReaderBuilder withAutoFocus(boolean enabled) {
        return setAutoFocusEnabled(enabled);
    }

    public QrCodeReaderBuilder withEnableAutoFocus(boolean enabled) {
        return setAutoFocusEnabled(enabled);
    }

    /**
     * Can only turn autofocus on; turning it off again needs setAutoFocusEnabled(false).
     */
    public QrCodeReaderBuilder enableAutoFocus() {
        return setAutoFocusEnabled(true);
    }

    /**
     * Only ever sets the flag to true; no method here clears it.
     */
    public QrCodeReaderBuilder enableFlash() {
        this.flashEnabled = true;
        return this;
    }

    // ---- camera

    public QrCodeReaderBuilder useBackCamera() {
        this.backCamera = true;
        return this;
    }

    public QrCodeReaderBuilder withBackCamera() {
        return useBackCamera();
    }

    public QrCodeReaderBuilder withBackfacingCamera() {
        return useBackCamera();
    }

    // ---- centre tracker

    public QrCodeReaderBuilder useCenterTracker() {
        // Like enableFlash, there is no way here to turn the centre tracker back off.
        this.centerTracker = true;
        return this;
    }

    public QrCodeReaderBuilder withCenterTracker() {
        return useCenterTracker();
    }

    public QrCodeReaderBuilder showCenterTracker() {
        return useCenterTracker();
    }

    // ---- prompt text

    public QrCodeReaderBuilder setScanText(String text) {
        // Stored as given, null included, so this replaces the "" default.
        this.text = text;
        return this;
    }

    public QrCodeReaderBuilder withText(String text) {
        return setScanText(text);
    }

    public QrCodeReaderBuilder setMessage(String text) {
        return setScanText(text);
    }

    public QrCodeReaderBuilder setPrompt(String text) {
        return setScanText(text);
    }

    // ---- result

    public QrCodeReaderBuilder setResultListener(ScanLauncher.ScanListener listener) {
        // The value in this field when build() runs is what the launcher gets, and it is null if
        // no listener was set.
        this.listener = listener;
        return this;
    }

    public QrCodeReaderBuilder withResultListener(ScanLauncher.ScanListener listener) {
        return setResultListener(listener);
    }

    public QrCodeReaderBuilder setScanListener(ScanLauncher.ScanListener listener) {
        return setResultListener(listener);
    }

    // ---- read by the scanner activity

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public boolean isBackCamera() {
        return backCamera;
    }

    public String getText() {
        return text;
    }

    public ScanLauncher build() {
        // The launcher receives this builder itself, and the scanner reads the options through the
        // getters below.
        ScanLauncher launcher = new ScanLauncher(this);
        launcher.setListener(listener);
        return launcher;
    }
}
