/*
 * Section header holder for the sticky-headers SectioningAdapter, with a title, a count text and
 * the containing layout as public fields for the adapter to fill; ButterKnife.bind wires them
 * through HeaderViewHolder_ViewBinding at construction.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import org.zakariya.stickyheaders.SectioningAdapter;

public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {



    @BindView(R.id.text_sticky_header)
    public TextView text_single_header;

    @BindView(R.id.text_counts)
    public TextView text_counts;

    @BindView(R.id.lnr_container_header)
    public LinearLayout lnr_container_header;

    public HeaderViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
