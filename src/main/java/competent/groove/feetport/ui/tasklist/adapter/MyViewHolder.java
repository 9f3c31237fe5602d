/*
 * Plain RecyclerView holder for a task card row, with start, return and action buttons, priority
 * and assign-time texts, a queue text, a card, and state and priority icons. The constructor binds
 * every view by id through MyViewHolder_ViewBinding.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MyViewHolder extends RecyclerView.ViewHolder {


    /**
     * The constructor is protected, so only this package or subclasses can create the holder; bind
     * sets every annotated field before the constructor returns.
     */
    protected MyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.start_btn)
    Button btn_start;

    @BindView(R.id.return_btn)
    Button btn_return;

    @BindView(R.id.action_btn)
    public Button btn_action;


    @BindView(R.id.wrapperLayout)
    LinearLayout wrapperLayout;


    @BindView(R.id.lnr_layout_icons)
    LinearLayout iconsLayout;

    @BindView(R.id.priority1)
    TextView priority1;

    @BindView(R.id.priority2)
    TextView priority2;

    @BindView(R.id.priority3)
    TextView priority3;

    @BindView(R.id.assign_time)
    TextView assign_time;

    @BindView(R.id.text_ic_queue)
    TextView text_queue;


    @BindView(R.id.cardview1)
    public CardView cardview;


    @BindView(R.id.ic_state)
    public ImageView ic_state;


    @BindView(R.id.ic_task_priority)
    public MaterialIconView task_priority ;




}
