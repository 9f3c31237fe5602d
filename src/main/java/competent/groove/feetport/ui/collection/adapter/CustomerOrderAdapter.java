/*
 * Lists a customer's orders, one customer_oder_row per CustomerSalesModel, showing price, item
 * count, order number, date and time. Tapping a card writes three fields of that order into
 * PrefsDataManager. It then opens OrderDetailViewActivity with the raw JSON at the same position
 * in orderData, the customer name and the order number. The orders list and the orderData array
 * are read with the same index, so their entries must stay aligned position by position. refresh
 * replaces the list and supplies the preferences manager that the click handler uses.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.collection.model.CustomerSalesModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import org.json.JSONArray;

public class CustomerOrderAdapter extends RecyclerView.Adapter<CustomerOrderAdapter.MyViewHolder> {
    ArrayList<CustomerSalesModel> orders;
    /**
     * Holds the raw JSON for each order, indexed like orders, and is read only on click. refresh
     * does not replace it, so a refreshed list must keep the same order as this array.
     */
    JSONArray orderData;
    Context context;
    String customerName;
    /**
     * Only refresh sets this; the constructor leaves it null, so refresh has to run before a card
     * is tapped.
     */
    PrefsDataManager prefsManager;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.time)
         public TextView time;
        @BindView(R.id.order_no)
         public TextView order_id;
        @BindView(R.id.qty)
        public TextView qty;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.card_view)
        public CardView card_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public CustomerOrderAdapter(Context context, ArrayList<CustomerSalesModel> orders, JSONArray orderData, String customerName) {
        this.orders = orders;
        this.context = context;
        this.orderData = orderData;
        this.customerName = customerName;
    }

    /**
     * Swaps in a new order list, stores the preferences manager, then redraws every row.
     */
    public void refresh(ModifyThemeColour mod ,ArrayList<CustomerSalesModel> orders, PrefsDataManager prefsManager) {
        try {
            this.orders = orders;
            this.prefsManager = prefsManager;
            notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each text field is set in its own try, so one failing getter still leaves the other
        // fields filled.
        try{
            holder.price.setText(orders.get(position).getPrice());
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            try{
                holder.qty.setText(orders.get(position).getTotalItems());
            } catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.order_id.setText(orders.get(position).getOrderNo());
            } catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.date.setText(orders.get(position).getDate());
            } catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.time.setText(orders.get(position).getTime());
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                // The listener captures this bind's position and uses it to index both orders and
                // orderData when tapped.
                holder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // Stores the order's unqId, territory and state through the
                            // organization, time zone and retry count setters before the detail
                            // screen opens.
                            prefsManager.setOrganization(orders.get(position).getUnqId());
                            prefsManager.setTimeZone(orders.get(position).getTerritory());
                            prefsManager.setRetryCount(orders.get(position).getState());

                            Intent intent = new Intent(context , OrderDetailViewActivity.class);
                            // The JSON at this position becomes the text extra that
                            // OrderDetailViewActivity parses for its "order_data" array. The
                            // empty-string prefix turns each value into text, so a null order
                            // number arrives as "null".
                            intent.putExtra(AppConstants.paramKey,""+orderData.get(position));
                            intent.putExtra(AppConstants.param1Key,""+customerName);
                            intent.putExtra(AppConstants.param2Key,""+orders.get(position).getOrderNo());
                            context.startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_oder_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orders == null ? 0 : orders.size();
    }
}
