/*
 * Screen callbacks through which the presenter pushes the chosen mode, speed and saved mode
 * strings.
 */
package competent.groove.feetport.ui.routeplan.today_configuration.view;

import competent.groove.feetport.ui.base.BaseView;

public interface TodayConfigurationView extends BaseView {
    void showSelectedMode(String s);
    void showSpeed(String s);
    void showSavedMode(String s);
}
