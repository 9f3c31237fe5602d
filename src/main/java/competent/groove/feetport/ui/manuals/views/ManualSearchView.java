/*
 * Search-screen callbacks on top of BaseView. The method signatures match the list and download
 * view contracts exactly.
 */
package competent.groove.feetport.ui.manuals.views;

import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.manuals.model.ManualModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface ManualSearchView extends BaseView {

    void showManuals(ArrayList<ManualModel> manualModels);

    void showDownloadFiles(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> list, String fileName);

    /**
     * Passes the filePath as an org.json array, so the implementer reads its entries through
     * JSONArray accessors.
     */
    void showManualDetails(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> downloadFilesModels, JSONArray filePath, int flagAction, String subject, String title, String msg);

}
