package competent.groove.feetport.signal;

/**
 * Receives the signal level (0 none to 4 great) each time it changes.
 */
public interface SignalStrengthCallback {

    void onSignalStrengthChanged(int signalValue);
}
