/*
 * Lists linked collection entries as cards, each showing three priority texts. A tapped card's
 * position is reported to an OrderListener as a string. setData swaps in a new list and redraws;
 * until it is first called, getItemCount returns 0 and nothing shows. Each bind step has its own
 * try, so a failure in one field still leaves the others filled.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.collection.listener.OrderListener;
import competent.groove.feetport.ui.collection.model.LinkedCollectionModel;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

public class LinkedCollectionDataAdapter extends RecyclerView.Adapter<LinkedCollectionDataAdapter.MyViewHolder> {


    /**
     * Only the listener is kept; the context is not stored.
     */
    public LinkedCollectionDataAdapter(Context context, OrderListener listener) {
        this.listener=listener;
    }

    OrderListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cardview1)
        CardView cardview1;
        @BindView(R.id.priority2)
        TextView priority2;
        @BindView(R.id.priority3)
        TextView priority3;
        @BindView(R.id.priority1)
        public TextView priority1;
        @BindView(R.id.bottom_layout)
        RelativeLayout bottom_layout;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }
    }

   ArrayList<LinkedCollectionModel> items;

    /**
     * Keeps the given list itself, not a copy. Changes made to it later show up at the next bind.
     */
    public void setData(ModifyThemeColour mContext, ArrayList<LinkedCollectionModel> dataList){
        try{

            items=dataList;
            notifyDataSetChanged();

        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.content_task_beat_collection, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try{
            holder.priority1.setText(items.get(position).getPriority1());
        }catch (Exception e){e.printStackTrace();}


        try{
            // FormMediaCounts.enlargeText formats a spaced bullet separator. Example: priority2
            // "Paid" shows the separator followed by "Paid", while an empty priority2 shows
            // nothing, so no bullet is left dangling.
            String divider = FormMediaCounts.enlargeText(" \u2022 ");

            holder.priority2.setText(items.get(position).getPriority2().isEmpty()?"":divider.concat(""+items.get(position).getPriority2()));
        }catch (Exception e){e.printStackTrace();}


        try{
            holder.priority3.setText(items.get(position).getPriority3());

        }catch (Exception e){e.printStackTrace();}

        try{
            // In this list the bottom layout is hidden on every row.
            holder.bottom_layout.setVisibility(View.GONE);
        }catch (Exception e){e.printStackTrace();}

        try{
            //set click listeners
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Sends the position captured when the row was bound, as a string such as
                        // "3".
                        listener.onOrderSelected(""+position);
                    }catch (Exception e){e.printStackTrace();}

                }
            });



        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount()
    {
        // A null list, as before setData runs, counts as empty.
        if(items==null)
            return 0;
        return items.size();

    }
}
