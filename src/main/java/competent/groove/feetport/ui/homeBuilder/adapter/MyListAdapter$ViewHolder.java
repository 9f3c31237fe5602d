/*
 * Holds the views of an accordion-style list row: a nested RecyclerView, an arrow, two text views,
 * a card and a horizontal layout. ButterKnife fills these fields from the row's layout by id in
 * the constructor.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class MyListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyHomeBuilderAccordionChild)
    RecyclerView rcyAccordionChild;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.txtDiff)
    TextView txtDiff;
    @BindView(R.id.top_lable)
    TextView top_lable;
    @BindView(R.id.cardViewChild)
    CardView cardViewChild;
    @BindView(R.id.uHorizontalLinerLayout)
    LinearLayout uHorizontalLinerLayout;

    protected MyListAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Binding runs through the generated _ViewBinding class, which sets these package-visible
        // fields directly.
        ButterKnife.bind(this, itemView);
    }
}
