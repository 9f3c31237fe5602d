package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

/**
 * Fields are assigned by the matching ViewBinding class; each name here must match the field named
 * there.
 */
public class DynamicHomeAdapter$DynamicHomeCardViewHolder extends RecyclerView.ViewHolder {
    @BindView
    Button btnShowAll;
    @BindView
    CardView cardView;
    @BindView
    ImageView icon;
    @BindView
    LinearLayout lnrBg;
    @BindView
    TextView txtTitle;
    @BindView
    LinearLayout lnrContact;
    /**
     * The capitalised name is kept as is because the binding class assigns it by this exact name.
     */
    @BindView
    LinearLayout BottomLayout;
    @BindView
    TextView detailText;
    @BindView
    TagContainerLayout tagContainer;

    protected DynamicHomeAdapter$DynamicHomeCardViewHolder() {
        super(null);
    }
}
