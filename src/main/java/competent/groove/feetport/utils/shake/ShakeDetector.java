/*
 * Watches the accelerometer through static state and calls a ShakeListener when the device is
 * turned face down and then back up within a bounded number of readings. start registers the
 * shared sensor listener only while isListening is true, and it relies on sensorManager,
 * accelerometer and listener already being set. stop unregisters the listener whenever a manager
 * is present.
 */
package competent.groove.feetport.utils.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import competent.groove.feetport.utils.callbacks.ShakeListener;

public class ShakeDetector {

    static SensorManager sensorManager;
    static Sensor accelerometer;
    static ShakeListener listener;
    static boolean isListening;
    /**
     * Counts consecutive readings with a negative z value. It is public, so other code can read or
     * reset it.
     */
    public static int flipCount;

    // Counts consecutive readings with a negative z value and reports a flip when it ends within range
    private static SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.values[2] >= 0) {
                // Only runs of 6 to 29 negative readings count. For example, 10 face-down readings
                // followed by a level one call onShake, while 3 or 40 do not.
                if (flipCount > 5 && flipCount < 30) {
                    listener.onShake();
                }
                // The count is reset on every non-negative reading, whether or not a flip was
                // reported.
                flipCount = 0;
            } else
                flipCount++;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public static void start(){
        try{
            if(isListening){
                // SENSOR_DELAY_NORMAL sets the reading rate, so the 6-to-29 window is counted in
                // readings at that rate, not in a fixed time.
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public  static void stop(){
        try{
            if(sensorManager!=null) {
                // Unregistering the listener from every sensor stops callbacks, but it leaves
                // isListening and flipCount as they were.
                sensorManager.unregisterListener(sensorListener);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
