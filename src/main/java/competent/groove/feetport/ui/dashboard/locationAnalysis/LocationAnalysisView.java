/*
 * Extends BaseView with the single callback through which the presenter delivers loaded location
 * points.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dashboard.locationAnalysis.model.LocationAnalysisData;

import java.util.List;

public interface LocationAnalysisView extends BaseView {
    void showLocations(List<LocationAnalysisData> locations);
}
