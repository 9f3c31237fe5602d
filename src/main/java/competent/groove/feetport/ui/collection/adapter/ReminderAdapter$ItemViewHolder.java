/*
 * Holds the views of one reminder item row: a card, date, time, description and second text, edit
 * and delete buttons, and an action icon.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ReminderAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cardview1)
    public CardView cardview1;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.delete_btn)
    public Button delete_btn;
    @BindView(R.id.text_description)
    public TextView description;
    @BindView(R.id.edit_btn)
    public Button edit_btn;
    @BindView(R.id.ic_action)
    public MaterialIconView ic_action;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.time)
    public TextView time;

    /**
     * ButterKnife.bind runs in the constructor, so all eight annotated fields are set by the time
     * the holder reaches the adapter.
     */
    protected ReminderAdapter$ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
