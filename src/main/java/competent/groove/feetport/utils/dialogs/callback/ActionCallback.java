/*
 * Callback whose one no-argument method signals that an action happened.
 */
package competent.groove.feetport.utils.dialogs.callback;

public interface ActionCallback {
    void onAction();
}
