/*
 * Shows an expandable list with one row per data group of the accordion model. Each row has a
 * tinted title and an arrow, and the selected row also shows a table row of vertical columns. The
 * constructor parses two JSON sources once. From the model's full data it keeps each group's
 * inner_data by position, and from the dashboard's dashboard_accordion entries it adds up the
 * column widths. onBindViewHolder matches each column label against those entries to choose a
 * colour and a layout weight. It then fills the column with that column's value from every
 * sub_inner_data row of the group. A title click stores its position and rebinds every row, so one
 * group is open at a time, starting with the first.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccordionAdapter extends RecyclerView.Adapter<AccordionAdapter.AccordionViewHolder>{
    private Context context;
    /**
     * Realm-backed model: realmGet$data() supplies the rows and their columns, and
     * realmGet$fulldata() supplies the raw JSON that the constructor parses.
     */
    Accordian accordian;
    ModifyThemeColour themeColour;
    String dashboardJson;
    /**
     * Index i holds the inner_data array of group i. It stays null if fulldata cannot be parsed;
     * bind then catches the failure and shows only the column labels.
     */
    ArrayList<JSONArray> innerDataList;
    /**
     * currentInnerData is scratch space, rewritten by the constructor loop and by every bind.
     * dashboardData stays null when dashboardJson has no usable dashboard_accordion, and bind then
     * skips colour and weight matching.
     */
    JSONArray currentInnerData,dashboardData;
    /**
     * Adapter position of the expanded group; it starts at 0, so the first group opens expanded.
     */
    int selectedPosition = 0;

    public AccordionAdapter(Context context,Accordian accordian, ModifyThemeColour themeColour, String dashboardJson) {
        this.context        = context;
        this.accordian      = accordian;
        this.dashboardJson  = dashboardJson;
        this.themeColour    = themeColour;
        try{
            // Any failure here, such as a missing key or a group without inner_data, ends the loop
            // and keeps only the groups read so far.
            JSONArray array_data = new JSONObject(accordian.realmGet$fulldata()).getJSONArray("data");
            int count = array_data.length(); // number of data groups
            this.innerDataList = new ArrayList<>(); // inner_data of each group, by position
            for(int i=0;i<count;i++){
                currentInnerData =  array_data.getJSONObject(i).getJSONArray("inner_data");
                this.innerDataList.add(currentInnerData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // sum of the column widths given in "dashboard_accordion"
            JSONObject jsonObject1 = new JSONObject(dashboardJson).getJSONObject("dashboard_accordion");
            // The object is turned back into text and parsed again; the resulting data array has
            // the same content as the original.
            dashboardData =new JSONObject(""+jsonObject1).getJSONArray("data");
            for(int i=0;i<dashboardData.length();i++) {
                JSONObject object = dashboardData.getJSONObject(i);
                try {
                    // The test searches the entry's whole JSON text, so it succeeds for a width
                    // key and also when any string in the entry contains "width".
                    if (String.valueOf("" + object).contains("width")) {
                        if (object.getString("width") != null && !object.getString("width").equalsIgnoreCase("")) { // check width Tag
                            String columnWidth = object.getString("width");
                            // A width that is not a whole number, such as "33.5", makes parseInt
                            // throw. The catch below skips only that entry, so the other entries
                            // are still added.
                            totalWidth += Integer.parseInt(columnWidth);
                        }

                    } else {
                        // equal share when no width is set
                        int width = 100 / dashboardData.length();
                        // Integer division: with 3 entries where widths are 40, 30 and absent, the
                        // missing one adds 100/3 = 33, so totalWidth = 103.
                        totalWidth += width;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * These field initializers run before the constructor body, so the sum above starts at 0.
     */
    int totalWidth = 0;
    /**
     * columnWidth and columnColor are scratch values for the column being built. They are reset
     * for each column and reused when its values are coloured and weighted.
     */
    float columnWidth = 0;
    String columnColor = "";
    @Override
    public void onBindViewHolder(@NonNull AccordionViewHolder holder, int position) {
        holder.titleLabel.setText(accordian.realmGet$data().get(position).realmGet$primary_group());
        holder.titleLabel.setTextColor(themeColour.getPrimaryDarkColorInt());
        holder.arrowImage.setColorFilter(themeColour.getPrimaryDarkColorInt(), android.graphics.PorterDuff.Mode.MULTIPLY);

        // The listener captures this bind's position. The rebind that follows collapses the
        // previously open group.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedPosition = position;
                notifyDataSetChanged();

            }
        });

        if(selectedPosition==position){
            holder.outerLayout.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.arrowImage.setImageResource(R.drawable.ic_dropdown_up_arrow);
        }else{
            holder.arrowImage.setImageResource(R.drawable.ic_dropdown_arrow);
            holder.outerLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }


        // Holders are recycled, so without this a rebind would add a second set of columns under
        // the old ones.
        holder.outerLayout.removeAllViews();

        if(totalWidth > 0){

            // The weight sum becomes the total from the constructor; for example, weights 40, 30
            // and 33 against a sum of 103 split the row in those proportions.
            holder.outerLayout.setWeightSum(Float.parseFloat(""+totalWidth));
        }

        try {
            // Returning here keeps the title and visibility already set and leaves the table
            // empty.
            if(accordian.realmGet$data().get(position).realmGet$columns()  == null) return;

            TableRow subRow = new TableRow(context);
            subRow.setOrientation(LinearLayout.HORIZONTAL);

            JSONObject object = null;
            int col_count          = 0;
            // one vertical column per entry: the label, then its values from sub_inner_data
            for (Column columm : accordian.realmGet$data().get(position).realmGet$columns()){
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView tv = new TextView(context);
                tv.setText(columm.realmGet$label());
                tv.setId(position);
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, // width
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 10, 10);
                tv.setLayoutParams(params);
                tv.setPadding(14, 5, 14, 5);
                // Reset so that a column with no matching dashboard entry does not inherit the
                // previous column's colour or weight.
                columnColor = "";
                columnWidth = 0;

                try {
                if(dashboardData != null)
                for(int i=0;i<dashboardData.length();i++){
                     object = dashboardData.getJSONObject(i);

                        if(String.valueOf(""+object).contains("width")){
                            String columnWidth = object.getString("width");
                            String label = object.getString("label");
                            if (columm.realmGet$label().equalsIgnoreCase(label)) {
                                if (object.optString("color") != null && !object.optString("color").equalsIgnoreCase("")) { // check color Tag
                                    columnColor = object.getString("color");
                                    tv.setTextColor(themeColour.parseColorOrDefault(object.getString("color")));
                                }

                                if (object.getString("width") != null && !object.getString("width").equalsIgnoreCase("")) { // check width Tag
                                    // this.columnWidth is needed because the local String
                                    // columnWidth hides the float field.
                                    this.columnWidth = Float.parseFloat(columnWidth);
                                    break;
                                }
                            }
                        }else {
                            String label = object.getString("label");
                            if (columm.realmGet$label().equalsIgnoreCase(label)) {
                                if (object.optString("color") != null && !object.optString("color").equalsIgnoreCase("")) { // check color Tag
                                    columnColor = object.getString("color");
                                    tv.setTextColor(themeColour.parseColorOrDefault(object.getString("color")));
                                }

                                // equal share when no width is set
                                int width = 100 / dashboardData.length();
                                // Equal share: with 4 dashboard entries, each such column gets
                                // weight 100/4 = 25.
                                this.columnWidth = Float.parseFloat(width+"");
                            }
                        }




                }
                }catch (Exception e){
                    e.printStackTrace();
                }

                linearLayout.addView(tv);

                try {
                    if(innerDataList.size()>0){
                        // get innerData item corresponding ItemPosition
                        currentInnerData = innerDataList.get(position);
                        for(int i=0;i<currentInnerData.length();i++){
                            if(currentInnerData != null && currentInnerData.getJSONObject(i)!=null) {
                                JSONArray subInnerArray = currentInnerData.getJSONObject(i).getJSONArray("sub_inner_data");

                                for (int j = 0; j < subInnerArray.length(); j++) {
                                    // Takes row j and reads the object at col_count, the index of
                                    // this column. For example, the third column reads element 2
                                    // of every row. A shorter row throws, which ends the remaining
                                    // values for this column.
                                    JSONArray innerObject = new JSONArray(subInnerArray.getJSONArray(j).toString());
                                    new LinearLayout(context).setOrientation(LinearLayout.HORIZONTAL);
                                    JSONObject subObject = innerObject.getJSONObject(col_count);
                                    tv = new TextView(context);
                                    tv.setText(subObject.getString("value"));
                                    tv.setId(position);
                                    tv.setGravity(Gravity.CENTER);
                                    // The colour taken from the matched dashboard entry is also
                                    // applied to the column's values.
                                    if (!columnColor.equalsIgnoreCase("")) {
                                        tv.setTextColor(themeColour.parseColorOrDefault(columnColor));
                                    }


                                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, // width
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params1.setMargins(10, 10, 10, 10);
                                    tv.setLayoutParams(params1);
                                    tv.setPadding(14, 5, 5, 5);
                                    linearLayout.addView(tv);
                                }
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                // With a positive weight, the column gets zero width and grows in proportion to
                // that weight; otherwise it keeps default layout params.
                if(columnWidth>0)
                subRow.addView(linearLayout, new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, columnWidth));
                else
                    subRow.addView(linearLayout);


                // Keeps the value index in step with the order of the columns.
                col_count++;
            }


            holder.outerLayout.addView(subRow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AccordionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view                   = LayoutInflater.from(context).inflate(R.layout.list_home_builder_accordion_item, parent, false);
        AccordionViewHolder holder  = new AccordionViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count comes from the Realm rows, while innerDataList is indexed by the same
        // positions.
        return accordian.realmGet$data().size();
    }


    /**
     * Looks up the row's views once for each inflated layout so binds can reuse them.
     */
    protected class AccordionViewHolder extends RecyclerView.ViewHolder{
        ImageView arrowImage;
        TextView titleLabel;
        TableLayout outerLayout;
        LinearLayout topLayout;
        CardView cardView;

        public AccordionViewHolder(@NonNull View itemView) {
            super(itemView);
            arrowImage   = itemView.findViewById(R.id.imgArrow);
            titleLabel   = itemView.findViewById(R.id.top_lable);
            outerLayout  = itemView.findViewById(R.id.outerLayout);
            topLayout    = itemView.findViewById(R.id.uTopLinerLayout);
            cardView     = itemView.findViewById(R.id.cardViewChild);
            CardView cardViewParent     = itemView.findViewById(R.id.uHeaderCardView);
            LinearLayout uInnerCardView     = itemView.findViewById(R.id.uInnerCardView);
        }
    }
}
