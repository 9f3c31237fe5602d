/*
 * Shows FollowUpModel rows as cards in a RecyclerView. Each card shows a date, a time and three
 * priority texts. A tap on a card passes that row's unique id and date to a FollowUpItemListener.
 * The adapter holds the list passed to it rather than a copy, so changes made to that list appear
 * only after the adapter is notified.
 */
package competent.groove.feetport.ui.dynamicform.followup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.followup.listener.FollowUpItemListener;
import competent.groove.feetport.ui.dynamicform.followup.model.FollowUpModel;

import java.util.ArrayList;

public class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.MyViewHolder> {
    FollowUpItemListener itemListener;
    ArrayList<FollowUpModel> followUpList;

    /**
     * The list and the listener are stored as given. A null list is allowed and counts as empty.
     */
    public FollowUpAdapter(Context context, ArrayList<FollowUpModel> followUpList, FollowUpItemListener itemListener) {
        this.followUpList = followUpList;

        this.itemListener = itemListener;
        this.itemListener = itemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent so that it gets layout params, but with attachToRoot
        // false because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_followuplist_card_content, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each view is filled in its own try block, so an exception while setting one text does
        // not stop the remaining texts or the click handler from being set.
        try {
            holder.text_date.setText( followUpList.get(position).getDate());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            holder.text_time.setText(followUpList.get(position).getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // A null priority clears the view's text.
            if(followUpList.get(position).getPriority1() != null)
            holder.text_priority1.setText(followUpList.get(position).getPriority1());
            else holder.text_priority1.setText("");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if(followUpList.get(position).getPriority2() != null)
            holder.text_priority2.setText(followUpList.get(position).getPriority2());
            else holder.text_priority2.setText("");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if(followUpList.get(position).getPriority3() != null)
            holder.text_priority3.setText(followUpList.get(position).getPriority3());
            else holder.text_priority3.setText("");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The handler keeps the position this row was bound at and reads the list at that
            // index when the card is tapped.
            holder.cardview.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(followUpList.get(position).getUnqId(), followUpList.get(position).getDate());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads the
        // list.
        return followUpList == null ? 0 : followUpList.size();
    }

    /**
     * Holds the views of one card row. Its fields are filled by ButterKnife.bind from the row
     * view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date)
        public TextView text_date;
        @BindView(R.id.text_time)
        public TextView text_time;
        @BindView(R.id.text_priority1)
        public TextView text_priority1;
        @BindView(R.id.text_priority2)
        public TextView text_priority2;
        @BindView(R.id.text_priority3)
        public TextView text_priority3;
        @BindView(R.id.cardview1)
        public CardView cardview;
        @BindView(R.id.linear_layout)
        public LinearLayout linear_layout;

        public MyViewHolder(View view) {
            super(view);
            // itemView is the row view passed to super, so the bindings look up views inside this
            // card.
            ButterKnife.bind(this, itemView);
        }
    }
}
