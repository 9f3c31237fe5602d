/*
 * Holds the views of one meeting row for a sticky-header list: the action icon, the edit and
 * delete buttons, the title, time, date, a second text line and the card. The constructor passes
 * the row to ButterKnife, which fills the public fields through the matching binding class.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.zakariya.stickyheaders.SectioningAdapter;

public class MeetingsAdapter$MyViewHolder extends SectioningAdapter.ItemViewHolder
{
    @BindView(R.id.ic_action)
    public MaterialIconView ic_action;
    @BindView(R.id.edit_btn)
    public Button edit_btn;
    @BindView(R.id.delete_btn)
    public Button delete_btn;
    @BindView(R.id.text_description)
    public TextView description;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.cardview1)
    public CardView cardview1;

    /**
     * Protected, so only code in this package or a subclass can create the holder.
     */
    protected MeetingsAdapter$MyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
