/*
 * Callback carrying an item id and its list position.
 */
package competent.groove.feetport.ui.manuals.listeners;

public interface DownloadListener {
    void onFileAction(String id, int position);
}
