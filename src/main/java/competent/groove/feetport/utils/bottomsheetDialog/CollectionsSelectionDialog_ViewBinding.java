/*
 * Binds the dialog's radio group and count layout fields from the inflated view by id, failing if
 * either view is missing or of the wrong type; unbind leaves both fields set.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CollectionsSelectionDialog_ViewBinding implements Unbinder {


    public CollectionsSelectionDialog_ViewBinding(CollectionsSelectionDialog target, View source) {

        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
