/*
 * Row holder for task items inside the sticky-header SectioningAdapter, carrying the buttons,
 * state and priority icons, time, distance and id texts, and layouts of one task card.
 * ButterKnife.bind fills every annotated field through ItemViewHolder_ViewBinding while the holder
 * is built, so the views are ready as soon as the constructor returns. Public fields can be set
 * from any package; the package-private ones only from this package, which includes the binding
 * class.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.zakariya.stickyheaders.SectioningAdapter;

public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {



    /**
     * Not bound from the layout and has no initializer, so it stays null until other code assigns
     * a timer to this row.
     */
    public CountDownTimer countdownTimer;



    @BindView(R.id.start_btn)
    public Button btn_start;

    @BindView(R.id.return_btn)
    public Button btn_return;

    @BindView(R.id.ic_state)
    public ImageView ic_state;


    @BindView(R.id.priority1)
    public TextView priority1;

    @BindView(R.id.priority2)
    public TextView priority2;

    @BindView(R.id.priority3)
    public TextView priority3;

    @BindView(R.id.assign_time)
    public TextView assign_time;


    @BindView(R.id.text_state_name)
    public TextView text_state_name;

    @BindView(R.id.text_from_name)
    public TextView text_from_name;

    @BindView(R.id.text_ic_queue)
    public TextView text_queue;

    @BindView(R.id.text_from_time)
    public TextView text_from_time;

    @BindView(R.id.text_to_time)
    public TextView text_to_time;

    @BindView(R.id.text_distance)
    public TextView text_distance;

    @BindView(R.id.icon_calendar)
    public MaterialIconView icon_calendar;


    @BindView(R.id.wrapperLayout)
    public LinearLayout wrapperLayout;


    @BindView(R.id.lnr_layout_icons)
    public LinearLayout iconsLayout;

    @BindView(R.id.ic_address)
    public MaterialIconView ic_address;

    /**
     * Named like a button, but bound to a MaterialIconView with id ic_action.
     */
    @BindView(R.id.ic_action)
    public MaterialIconView btn_action;

    @BindView(R.id.cardview1)
    public CardView cardview;


    @BindView(R.id.ic_task_priority)
    public MaterialIconView task_priority ;

    @BindView(R.id.text_priority)
    public TextView text_priority ;


    @BindView(R.id.scheduler_time_lef)
    public TextView scheduler_time_lef;

    @BindView(R.id.text_taskid)
    TextView text_taskid;

    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;


    @BindView(R.id.layout_header)
    LinearLayout layout_header;


    public ItemViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }





}
