/*
 * Plain RecyclerView holder for a one-line header row; at construction, HeaderHolder_ViewBinding
 * binds its single text view, id text_sticky_header.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class HeaderHolder extends RecyclerView.ViewHolder {


    protected HeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @BindView(R.id.text_sticky_header )
    TextView text_single_header;

}
