package competent.groove.feetport.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import competent.groove.feetport.signal.SignalStrengthCallback;

/**
 * Listens to the phone's signal strength (TelephonyManager.listen with LISTEN_SIGNAL_STRENGTHS)
 * and hands the level, 0 to 4, to the callback.
 */
public class SignalStrengthMonitor extends PhoneStateListener {

    private final SignalStrengthCallback callback;

    public SignalStrengthMonitor(SignalStrengthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        callback.onSignalStrengthChanged(signalStrength.getLevel());
    }
}
