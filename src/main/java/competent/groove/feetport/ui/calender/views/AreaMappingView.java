/*
 * Callbacks the area-mapping presenter uses to show an error, the chosen date, the route list and
 * a successful save.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.ui.base.BaseView;

import org.json.JSONArray;

public interface AreaMappingView extends BaseView {
    void showError2(String text);

    void showDate(String formattedDate);

    void showRoutes(JSONArray routes);

    void onSaveSuccess();
}
