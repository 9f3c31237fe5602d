/*
 * Looks up the four views NewFilterActivity marks with @BindView inside a given root view and
 * stores them in its fields. findRequiredViewAsType throws when a view is missing or of another
 * type, naming the field. unbind does nothing, so the fields keep their views.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class NewFilterActivity_ViewBinding implements Unbinder {

    public NewFilterActivity_ViewBinding(NewFilterActivity target, View source) {
        target.btn_filter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btn_filter'", Button.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layout_filters_list = Utils.findRequiredViewAsType(source, R.id.layout_filters_list, "field 'layout_filters_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
