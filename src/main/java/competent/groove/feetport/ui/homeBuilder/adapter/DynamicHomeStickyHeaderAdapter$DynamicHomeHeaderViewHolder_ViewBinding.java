/*
 * Fills the header holder's layout field from rlHeader and its text field from txtHeader, checking
 * each view's type as it is found. If either view is missing from the row, the lookup throws when
 * the holder is bound. Unbinding leaves both fields set.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeHeaderViewHolder_ViewBinding implements Unbinder {
    public DynamicHomeStickyHeaderAdapter$DynamicHomeHeaderViewHolder_ViewBinding(DynamicHomeStickyHeaderAdapter$DynamicHomeHeaderViewHolder dynamicHomeHeaderViewHolder, View view) {
        dynamicHomeHeaderViewHolder.rlHeader = Utils.findRequiredViewAsType(view, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        dynamicHomeHeaderViewHolder.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
