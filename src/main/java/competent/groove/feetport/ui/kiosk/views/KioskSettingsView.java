/*
 * Screen contract for the kiosk settings list; showSettings receives the models that
 * KiosKSettingsPresenter builds.
 */
package competent.groove.feetport.ui.kiosk.views;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.kiosk.model.KioskSettingsModel;

import java.util.ArrayList;

public interface KioskSettingsView extends BaseView {

    void showSettings(ArrayList<KioskSettingsModel> forms);
}
