/*
 * Lists the lines of an order as rows showing a title, a subtitle and a quantity-times-price text
 * prefixed with the currency constant. The list is given once to the constructor and kept.
 * getItemCount and onBindViewHolder read it by position, treating a null list as empty.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.collection.model.OrderDetailViewModel;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

public class OrderDetailViewAdapter extends RecyclerView.Adapter<OrderDetailViewAdapter.MyViewHolder>
{
    ArrayList<OrderDetailViewModel> items;
    public OrderDetailViewAdapter(Context context,
                                  ArrayList<OrderDetailViewModel> lists){
        items=lists;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.qty_price)
        public TextView qty_price;
        @BindView(R.id.discount)
        public TextView discount;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.customer_order_detail_view_row, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        try{
            holder.name.setText(items.get(position).getTitle1());
        }catch(Exception e){e.printStackTrace();}

        try{
                holder.description.setText(items.get(position).getTitle2());
        }catch(Exception e){e.printStackTrace();}


        try{
            // Example: qty "2" and price "150" give "2 * " followed by the rupee prefix and "150".
            // A null qty throws, and the catch leaves the previous text on the row.
            holder.qty_price.setText(
                    items.get(position).getQty().concat(" * ").concat(AppConstants.rupeePrefix).concat(items.get(position).getPrice()));
        }catch(Exception e){e.printStackTrace();}


        try{
            if(items.get(position).getDiscount()!=null){
                items.get(position).getDiscount().length();
            }
        }catch(Exception e){e.printStackTrace();}



    }

    @Override
    public int getItemCount()
    {
        // A null list passed to the constructor gives zero rows instead of an exception.
        if(items==null)
            return 0;
        return items.size();
    }
}
