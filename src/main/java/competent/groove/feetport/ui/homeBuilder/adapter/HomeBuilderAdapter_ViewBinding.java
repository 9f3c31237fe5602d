/*
 * Assigns the adapter's Title, description and companyName image fields from a given view by id.
 * It fails with the field's name if a view is missing or is not an ImageView.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderAdapter_ViewBinding implements Unbinder {
    public HomeBuilderAdapter_ViewBinding(HomeBuilderAdapter target, View source) {
        target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
