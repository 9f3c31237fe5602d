package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Sticky section header holder. Unlike the other holders it extends HeaderViewHolder, and imgArrow
 * and txtHeader are public.
 */
public class DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

    @BindView
    public ImageView imgArrow;

    @BindView
    LinearLayout lnrHeaderBg;

    @BindView
    public TextView txtHeader;

    protected DynamicHomeStickyHeaderAdapter$MyHeaderViewHolder() {
        super(null);
    }
}
