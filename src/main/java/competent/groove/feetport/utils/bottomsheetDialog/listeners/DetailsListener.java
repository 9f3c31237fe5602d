/*
 * Callback receiving a url, a name and a type, returning nothing.
 */
package competent.groove.feetport.utils.bottomsheetDialog.listeners;

public interface DetailsListener {
    void onDetailsSubmitted(String url, String name, String type);
}
