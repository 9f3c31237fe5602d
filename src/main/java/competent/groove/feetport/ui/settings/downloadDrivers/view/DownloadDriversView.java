/*
 * Marker view type for the driver-download screen; it adds nothing to BaseView.
 */
package competent.groove.feetport.ui.settings.downloadDrivers.view;

import competent.groove.feetport.ui.base.BaseView;

public interface DownloadDriversView extends BaseView {
}
