/*
 * Marker interface for the settings screen's view, adding nothing to BaseView.
 */
package competent.groove.feetport.ui.settings.view;

import competent.groove.feetport.ui.base.BaseView;

public interface SettingsView extends BaseView {

}
