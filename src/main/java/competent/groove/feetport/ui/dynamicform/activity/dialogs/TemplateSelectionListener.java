/*
 * Callback receiving the template the user picked in the template selection dialog.
 */
package competent.groove.feetport.ui.dynamicform.activity.dialogs;

import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel;

public interface TemplateSelectionListener {
    void onTemplateSelected(TemplateConfigModel template);
}
