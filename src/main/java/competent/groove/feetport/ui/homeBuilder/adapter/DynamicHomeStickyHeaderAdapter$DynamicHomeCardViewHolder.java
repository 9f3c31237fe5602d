package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Item holder for a card row. Its _ViewBinding class fills every field below and requires each
 * view to exist in the inflated layout.
 */
public class DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder extends SectioningAdapter.ItemViewHolder {

    @BindView
    Button btnShowAll;

    @BindView
    CardView cardView;

    @BindView
    TextView detailText;

    @BindView
    ImageView icon;

    @BindView
    TextView txtTitle;

    @BindView
    LinearLayout BottomLayout;

    @BindView
    LinearLayout lnrBg;

    @BindView
    LinearLayout lnrContact;

    @BindView
    TagContainerLayout tagContainer;

    protected DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder() {
        super(null);
    }
}
