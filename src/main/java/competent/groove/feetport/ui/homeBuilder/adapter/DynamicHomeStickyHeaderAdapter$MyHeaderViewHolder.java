/*
 * Holds the sticky section header of the dynamic home list: a title, an arrow image and a
 * background layout. Unlike the other holders here, it extends the sectioning adapter's header
 * holder type, and its title and arrow fields are public.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import competent.groove.feetport.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

    @BindView(R.id.imgArrow)
    public ImageView imgArrow;

    @BindView(R.id.lnrHeaderBg)
    LinearLayout lnrHeaderBg;

    @BindView(R.id.txtStickyHeader)
    public TextView txtHeader;

    protected DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder() {
        super(null);
    }
}
