package competent.groove.feetport.ui.collection.adapter;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Has the same fields and ids as CustomerRemindersAdapter.MyViewHolder.
 */
public class MeetingsAdapter$MyViewHolder extends SectioningAdapter.ItemViewHolder
{
    @BindView
    public MaterialIconView ic_action;
    @BindView
    public Button edit_btn;
    @BindView
    public Button delete_btn;
    @BindView
    public TextView description;
    @BindView
    public TextView time;
    @BindView
    public TextView date;
    @BindView
    public TextView text2;
    @BindView
    public CardView cardview1;

    /**
     * Passes a null view to the superclass.
     */
    protected MeetingsAdapter$MyViewHolder() {
        super(null);
    }

}
