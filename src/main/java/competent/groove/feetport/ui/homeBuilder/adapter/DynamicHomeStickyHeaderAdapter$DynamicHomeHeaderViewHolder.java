/*
 * Holds the two views of a section header row in the dynamic home list: the surrounding
 * RelativeLayout and the header text. The matching binding class fills both fields.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import competent.groove.feetport.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeHeaderViewHolder extends SectioningAdapter.ItemViewHolder {

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.txtHeader)
    TextView txtHeader;

    protected DynamicHomeStickyHeaderAdapter$DynamicHomeHeaderViewHolder() {
        super(null);
    }
}
