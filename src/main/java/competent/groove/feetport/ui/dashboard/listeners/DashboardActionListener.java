/*
 * Callbacks by which dashboard list items report a form action or ask to show last-location
 * details.
 */
package competent.groove.feetport.ui.dashboard.listeners;

import competent.groove.feetport.data.db.model.LastLocationTrackingData;

public interface DashboardActionListener {
    void onFormAction(String formId, String section_id, String code);

    void showLocationInfo(LastLocationTrackingData lastLocationData);

}
