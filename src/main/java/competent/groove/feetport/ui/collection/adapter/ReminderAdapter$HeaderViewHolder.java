/*
 * Holds the reminder list's header row, binding its one TextView from header_id through
 * ButterKnife when constructed.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class ReminderAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_id)
    TextView text_header;

    protected ReminderAdapter$HeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
