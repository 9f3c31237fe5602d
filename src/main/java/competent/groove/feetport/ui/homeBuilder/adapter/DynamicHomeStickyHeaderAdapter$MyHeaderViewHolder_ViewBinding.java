/*
 * Fills the sticky header holder's title, arrow and background fields from the header view,
 * checking each by type. The title field txtHeader is bound from the id txtStickyHeader. The id
 * txtHeader is the one the other header holder binds, so the two layouts must not be swapped. A
 * missing id throws, and unbinding releases nothing.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder_ViewBinding implements Unbinder {
    public DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder_ViewBinding(DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder myHeaderViewHolder, View view) {
        myHeaderViewHolder.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtStickyHeader, "field 'txtHeader'", TextView.class);
        myHeaderViewHolder.imgArrow = Utils.findRequiredViewAsType(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        myHeaderViewHolder.lnrHeaderBg = Utils.findRequiredViewAsType(view, R.id.lnrHeaderBg, "field 'lnrHeaderBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
