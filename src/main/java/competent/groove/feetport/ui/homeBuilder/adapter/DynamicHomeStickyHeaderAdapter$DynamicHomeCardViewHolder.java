/*
 * Holds the views of one card row in the dynamic home list: a titled card with an icon, detail
 * text, a show-all button, a bottom area, a contact area, a background layout and a tag container.
 * The matching view-binding class fills every field by looking up its resource id in the row view.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import competent.groove.feetport.R;

import co.lujun.androidtagview.TagContainerLayout;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder extends SectioningAdapter.ItemViewHolder {

    @BindView(R.id.btnShowAll)
    Button btnShowAll;

    @BindView(R.id.cardHomeBuilderCustomer)
    CardView cardView;

    @BindView(R.id.uDetailText)
    TextView detailText;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * The field name begins with a capital letter, and the binding class assigns it under that
     * exact name, so a rename must change both places.
     */
    @BindView(R.id.uBottomLayout)
    LinearLayout BottomLayout;

    @BindView(R.id.lnrBg)
    LinearLayout lnrBg;

    @BindView(R.id.lnrContact)
    LinearLayout lnrContact;

    @BindView(R.id.tagContainer)
    TagContainerLayout tagContainer;

    protected DynamicHomeStickyHeaderAdapter$DynamicHomeCardViewHolder() {
        super(null);
    }
}
