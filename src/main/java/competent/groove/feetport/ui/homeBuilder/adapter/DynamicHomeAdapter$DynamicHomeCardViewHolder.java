/*
 * Holds references to the views of one card row in a RecyclerView, so an adapter can fill a
 * recycled row without looking its views up again. The fields are package-private so the matching
 * _ViewBinding class can assign them.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import co.lujun.androidtagview.TagContainerLayout;

public class DynamicHomeAdapter$DynamicHomeCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btnShowAll)
    Button btnShowAll;
    @BindView(R.id.cardHomeBuilderCustomer)
    CardView cardView;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.lnrBg)
    LinearLayout lnrBg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lnrContact)
    LinearLayout lnrContact;
    @BindView(R.id.uBottomLayout)
    LinearLayout BottomLayout;
    @BindView(R.id.uDetailText)
    TextView detailText;
    @BindView(R.id.tagContainer)
    TagContainerLayout tagContainer;

    protected DynamicHomeAdapter$DynamicHomeCardViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the class named after this holder plus _ViewBinding and runs it
        // on itemView. Every field is set before the constructor returns, and a layout missing any
        // bound id throws here.
        ButterKnife.bind(this, itemView);
    }
}
