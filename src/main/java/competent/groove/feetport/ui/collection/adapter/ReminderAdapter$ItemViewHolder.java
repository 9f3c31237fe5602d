package competent.groove.feetport.ui.collection.adapter;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Holder for one reminder card. All eight fields are filled by
 * ReminderAdapter$ItemViewHolder_ViewBinding.
 */
public class ReminderAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public CardView cardview1;
    @BindView
    public TextView date;
    @BindView
    public Button delete_btn;
    @BindView
    public TextView description;
    @BindView
    public Button edit_btn;
    @BindView
    public MaterialIconView ic_action;
    @BindView
    public TextView text2;
    @BindView
    public TextView time;

    protected ReminderAdapter$ItemViewHolder() {
        super(null);
    }
}
