/*
 * View contract that receives the list of filter models for the screen to show.
 */
package competent.groove.feetport.ui.newbeatplan.c;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.newbeatplan.model.FiltersDataModel;

import java.util.ArrayList;

public interface FiltersView extends BaseView {

    void showFilters(ArrayList<FiltersDataModel> filtersList);

}
