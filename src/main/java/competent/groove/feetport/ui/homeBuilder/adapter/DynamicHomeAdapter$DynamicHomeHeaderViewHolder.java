/*
 * Holds a header row's container layout and title text; the fields are package-private so the
 * matching _ViewBinding class in this package can assign them.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class DynamicHomeAdapter$DynamicHomeHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.txtHeader)
    TextView txtHeader;

    protected DynamicHomeAdapter$DynamicHomeHeaderViewHolder() {
        super(null);
    }
}
