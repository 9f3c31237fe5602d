/*
 * Builds a list where each row is one data group laid out as a single table row. Each column is a
 * bold label above one-line values, and the label and values are cut to 25 characters. The
 * constructor parses fulldata once and keeps only the first inner_data entry of each group. A
 * click on a row's top area makes that row the selected position and rebinds the list. Only the
 * selected row shows its table and card, starting with position 0.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.accodian.Column;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Columns are shown with a hidden title. Each row is one data group: each column lists the value
 * at its own index from every sub_inner_data row of that group's first inner_data entry.
 */
public class HomeBuilderListAdapter extends RecyclerView.Adapter<HomeBuilderListAdapter.HomeBuilderListViewHolder>{
    private Activity activity;
    Accordian accordian;
    ModifyThemeColour themeColour;
    /**
     * Stays null if fulldata cannot be parsed. The check in bind then skips the values and leaves
     * only the labels.
     */
    JSONArray innerData;
    /**
     * Adapter position whose table and card are visible.
     */
    int selectedPosition = 0;
    /**
     * Passed to parseColorWithFallback for every value text.
     */
    String textColor = "";

    public HomeBuilderListAdapter(Activity activity,Accordian accordian, ModifyThemeColour themeColour, String dashboardJson) {

        this.activity = activity;
        this.accordian= accordian;
        this.themeColour = themeColour;
        try{
            // One parse for the whole adapter, not one per bind.
            JSONArray array_data = new JSONObject(accordian.realmGet$fulldata()).getJSONArray("data");
            int count = array_data.length(); // number of data groups

            // the first inner_data entry of each group, by position
            innerData = new JSONArray();
            for(int i=0;i<count;i++){
                // With no groups, innerData stays empty and only labels are shown.
                innerData.put(array_data.getJSONObject(i).getJSONArray("inner_data").opt(0));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HomeBuilderListViewHolder holder, int position) {
        // The title text is set but hidden, so the row begins with its columns.
        holder.titleLabel.setText("Support");
        holder.titleLabel.setVisibility(View.GONE);
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores this bind's position and rebinds every row, so the previously selected
                // row is hidden.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if(selectedPosition==position){
            holder.outerLayout.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
        }else{
            holder.outerLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }


        // Recycled holders still hold the previous bind's table row, so it is cleared before the
        // new one is built.
        holder.outerLayout.removeAllViews();
        try{
            if(accordian.realmGet$data().get(position).realmGet$columns()==null) {
                return;
            }

                TableRow subRow = new TableRow(activity);
                subRow.setOrientation(LinearLayout.HORIZONTAL);
                int count = 0;
                for (Column column : accordian.realmGet$data().get(position).realmGet$columns()) {

                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    TextView tv = new TextView(activity);
                    try{
                        // LengthFilter is applied to setText, so a 30-character label shows only
                        // its first 25 characters.
                        tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
                    }catch (Exception e){e.printStackTrace();}
                    tv.setText(column.realmGet$label());
                    tv.setId(position);
                    tv.setMaxLines(1);
                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, // width
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    tv.setPadding(10, 5, 10, 5);
                    tv.setLayoutParams(params);
                    linearLayout.addView(tv);


                    try{
                        // The entry of this row's own group. A group whose inner_data is empty
                        // throws here and leaves only the label.
                        if(innerData != null && innerData.getJSONObject(position)!=null) {
                            JSONArray innerArray = innerData.getJSONObject(position).getJSONArray("sub_inner_data");
                            for (int i = 0; i < innerArray.length(); i++) {
                                // Row i is copied and its object at count, the column's index, is
                                // read. For example, the second column shows element 1 of every
                                // row. A shorter row throws, which ends this column's values.
                                JSONArray jarray = new JSONArray(innerArray.getJSONArray(i).toString());
                                new LinearLayout(activity).setOrientation(LinearLayout.HORIZONTAL);
                                JSONObject object = jarray.getJSONObject(count);
                                tv = new TextView(activity);
                                tv.setId(position);
                                tv.setMaxLines(1);
                                try{
                                    tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
                                }catch (Exception e){e.printStackTrace();}
                                tv.setText(object.getString("value"));
                                tv.setTextColor(themeColour.parseColorWithFallback(textColor));
                                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, // width
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                params1.setMargins(10, 8, 10, 10);
                                tv.setLayoutParams(params1);
                                tv.setPadding(10, 5, 10, 5);
                                linearLayout.addView(tv);
                            }

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // No weights are given, so each column is as wide as its widest text.
                    subRow.addView(linearLayout);


                    // Keeps the value index aligned with the column order.
                    count++;
                }
                holder.outerLayout.addView(subRow);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public HomeBuilderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view                               = LayoutInflater.from(activity).inflate(R.layout.list_home_builder_list, parent, false);
        HomeBuilderListAdapter.HomeBuilderListViewHolder viewHolder  = new HomeBuilderListAdapter.HomeBuilderListViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // One list row for each Realm data group, matched by position to the groups parsed into
        // innerData.
        return accordian.realmGet$data().size();
    }

    /**
     * Looks up the row's views once for each inflated layout.
     */
    protected class HomeBuilderListViewHolder extends RecyclerView.ViewHolder{
        ImageView arrowImage;
        TextView titleLabel;
        TableLayout outerLayout;
        LinearLayout topLayout;
        CardView cardView;

        public HomeBuilderListViewHolder(@NonNull View itemView) {
            super(itemView);
            arrowImage     = itemView.findViewById(R.id.imgArrow);
            titleLabel     = itemView.findViewById(R.id.top_lable);
            outerLayout     = itemView.findViewById(R.id.outerLayout);
            topLayout       = itemView.findViewById(R.id.uTopLinerLayout);
            cardView        = itemView.findViewById(R.id.cardViewChild);
            HorizontalScrollView hView   = itemView.findViewById(R.id.hsv);
        }
    }
}
