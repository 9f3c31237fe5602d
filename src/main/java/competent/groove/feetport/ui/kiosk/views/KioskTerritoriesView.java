/*
 * Screen contract that receives one activity's kiosk settings as loaded by
 * KioskTerritoriesPresenter.
 */
package competent.groove.feetport.ui.kiosk.views;

import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.ui.base.BaseView;

public interface KioskTerritoriesView extends BaseView {

    void showActivitySettings(KioskActivitiesSettings settings);
}
