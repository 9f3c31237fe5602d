package competent.groove.feetport.ui.tasklist.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class HeaderHolder extends RecyclerView.ViewHolder {


    protected HeaderHolder() {
        super(null);
    }


    /**
     * The field name differs from its id. It is bound to R.id.text_sticky_header, the same id
     * HeaderViewHolder uses.
     */
    @BindView(R.id.text_sticky_header )
    TextView text_single_header;

}
