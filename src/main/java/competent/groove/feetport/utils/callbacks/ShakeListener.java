/*
 * One-method callback interface for code that reacts to a shake.
 */
package competent.groove.feetport.utils.callbacks;

public interface ShakeListener {
    void onShake();
}
