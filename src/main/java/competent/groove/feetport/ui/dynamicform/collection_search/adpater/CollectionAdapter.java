/*
 * Shows a JSONArray of collection records as rows in a RecyclerView. setData supplies the records,
 * the key of the heading field, the collection name, the theme colours and a row click callback,
 * then refreshes the list; until it runs the list is empty. For each row, onBindViewHolder shows
 * one field as the heading and up to two other fields as the subheading. A row tap hands the row's
 * JSON object to the callback, and a detail icon tap opens CollectionDetailActivity.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.adpater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CollectionDetailActivity;
import competent.groove.feetport.ui.dynamicform.collection_search.callback.RowClickListener;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.Iterator;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {

    Activity activity;
    JSONArray dataArray = new JSONArray();
    RowClickListener rowClickListener;
    String collectionCanonicalName;
    String headingKey;
    ModifyThemeColour themeColours;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {


            // Any failure here, such as a position past the end of the array, skips the whole
            // bind, so a recycled holder keeps its previous row's text and listeners.
            final JSONObject item = dataArray
                    .getJSONObject(position);

            String subHeading = "";
            // starts at 1 so the separator follows the first shown value and at most two values are shown
            int i = 1;


            String separator = FormMediaCounts.enlargeText(" • ");

            try {

                // Fields are taken in the order item.keys() yields them, and the heading field and
                // "id" are skipped. For keys id, name, city:"Pune", zone:"W", code:"C1" in that
                // order with headingKey "name", the subheading is "Pune", the separator, then "W",
                // and "code" is never read.
                Iterator keys = item.keys();

                while (keys.hasNext()) {
                    //one key name
                    String currentDynamicKey = (String) keys.next();


                    if (currentDynamicKey.equalsIgnoreCase(headingKey)||currentDynamicKey.equalsIgnoreCase("id")) {
                    } else {
                        i++;
                        // A failure while reading a value ends the loop through the catch below,
                        // and the subheading keeps what was built so far.
                        String dynamicValue = item.getString(currentDynamicKey);

                        if (i == 2) {
                            subHeading = subHeading.concat(dynamicValue).concat(separator);
                        } else {
                            subHeading = subHeading.concat(dynamicValue);
                        }

                        if (i > 2)
                            break;
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }

            // Stays empty when headingKey is absent from the record or cannot be read.
            String heading="";
            try {
                heading = item.getString(headingKey);
            }catch (Exception e){

            }




            holder.text_heading.setText(heading);
            holder.text_sub_heading.setText(subHeading);


            holder.lnr_layot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rowClickListener.onRowClick(item);
                }
            });

            holder.ic_detail_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        BeatPlanItem beatActionDataModel = new BeatPlanItem();
                        // The record is read again from dataArray by the bound position at tap
                        // time and turned into a map for the detail model; the collection name
                        // goes in as its customer id.
                        beatActionDataModel.setExtras(AppUtils.jsonToMap(dataArray.getJSONObject(position)));
                        beatActionDataModel.setCustomerId(collectionCanonicalName);
                        Timber.d("beatActionDataModel value  " + beatActionDataModel);
                        Timber.d("beatActionDataModel collection_canonical_name  " + collectionCanonicalName);

                        Intent intent = new Intent(activity, CollectionDetailActivity.class);
                        intent.putExtra(AppConstants.BEAT_ACTION_MODEL,beatActionDataModel);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            try {
                // If the icon background is not a StateListDrawable, the cast throws, the catch
                // swallows it, and the icon keeps its layout colours. SRC mode paints the
                // background in the primary dark colour, and the glyph takes the primary colour.
                StateListDrawable drawable = (StateListDrawable) holder.ic_icon.getBackground();

                drawable.setColorFilter(themeColours.getPrimaryDarkColorInt() , PorterDuff.Mode.SRC);
                holder.ic_icon.setColor(themeColours.getPrimaryColorInt());
            }catch (Exception e){e.printStackTrace();}

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it when the
        // holder is shown.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_search_row, parent, false);
        return new MyViewHolder(v);
    }

    public void setData(ModifyThemeColour themeColour, Activity activity,  String headingKeyValue, String collection_canonical_name, JSONArray data_array, RowClickListener rowClickListener) {
        // data_array must not be null because its length is read here first; the array is kept by
        // reference, and notifyDataSetChanged redraws every row.
        Timber.d("data_array" + data_array.length());
        this.activity = activity;
        this.collectionCanonicalName = collection_canonical_name;
        this.dataArray = data_array;
        this.rowClickListener = rowClickListener;
        this.themeColours = themeColour;
        this.headingKey = headingKeyValue;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {

        // dataArray starts as an empty array, so the count is 0 before setData runs.
        if (dataArray.length() != 0) {
            return dataArray.length();
        }

        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_heading)
        public TextView text_heading;

        @BindView(R.id.text_sub_heading)
        public TextView text_sub_heading;


        @BindView(R.id.lnr_layot)
        public LinearLayout lnr_layot;


        @BindView(R.id.ic_detail_view)
        MaterialIconView ic_detail_view;


        @BindView(R.id.ic_icon)
        MaterialIconView ic_icon;


        public MyViewHolder(View itemView) {
            super(itemView);


            // Fills the five @BindView fields through CollectionAdapter$MyViewHolder_ViewBinding;
            // ic_detail_view and ic_icon are package-visible so that class can set them.
            ButterKnife.bind(this, itemView);


        }
    }
}
