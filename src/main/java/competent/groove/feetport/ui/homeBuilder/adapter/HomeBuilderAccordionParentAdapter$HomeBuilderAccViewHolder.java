/*
 * Holds the three views of an accordion row: a nested RecyclerView for child rows, the header text
 * and the arrow image. The matching _ViewBinding class fills these fields in.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class HomeBuilderAccordionParentAdapter$HomeBuilderAccViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyHomeBuilderAnalyticsChild)
    RecyclerView rcyHomeBuilderAnalyticsChild;
    @BindView(R.id.uHeader)
    TextView header;
    @BindView(R.id.imgArrow)
    ImageView imageview;

    protected HomeBuilderAccordionParentAdapter$HomeBuilderAccViewHolder() {
        super(null);
    }
}
