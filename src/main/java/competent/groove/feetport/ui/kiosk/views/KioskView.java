/*
 * Screen contract for the main kiosk screen; KioskPresenter sends it the stored forms and the
 * company's kiosk settings.
 */
package competent.groove.feetport.ui.kiosk.views;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.kioskSettings;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface KioskView extends BaseView {

    void showForms(ArrayList<FormsMetaData> forms);
    void showKioskSettings(kioskSettings settings);
}
