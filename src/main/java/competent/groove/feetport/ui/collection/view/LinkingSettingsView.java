/*
 * Callback contract for a screen that receives a list of collection-linking settings.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface LinkingSettingsView extends BaseView {
    void showLinkingSettings(ArrayList<LinkingCollectionSettings> data);
}
