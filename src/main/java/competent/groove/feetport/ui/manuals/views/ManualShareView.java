/*
 * A single BaseView callback that receives shared manual models with a JSON path array, an int
 * flag and a title.
 */
package competent.groove.feetport.ui.manuals.views;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.manuals.model.ManualModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface ManualShareView extends BaseView {

    void showSharedManuals(ArrayList<ManualModel> manualModels, JSONArray filePath, int flagAction, String title);
}
