/*
 * View contract that receives a summary as a JSON array and a list of data models to display.
 */
package competent.groove.feetport.ui.newbeatplan.c;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface DataListView extends BaseView {

    void showSummary(JSONArray summaryArray);

    void showDataList(ArrayList<DataModel> dataModels);

}
