/*
 * Shows a JSONArray of objects as list rows, each with a heading and a sub heading built from the
 * object's first values, and reports a tapped row's object to a listener. setData swaps in the
 * array and listener and redraws every row. onCreateViewHolder inflates a row and onBindViewHolder
 * fills its texts and click handler. The listener starts null, so setData must run before any row
 * can be tapped.
 */
package competent.groove.feetport.ui.dynamicform.activity.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.FormMediaCounts;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class ProviderDialogAdapter extends RecyclerView.Adapter<ProviderDialogAdapter.MyViewHolder> {

    /**
     * Starts as an empty array, so getItemCount yields 0 and nothing binds before setData.
     */
    JSONArray data = new JSONArray();
    ProviderClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        try {
            final JSONObject data_json = data.getJSONObject(position);
            String heading = "";
            String sub_heading = "";

            // Placed between the second and third values of the sub heading.
            String seperator = FormMediaCounts.enlargeText(" • ");

            try {
                Iterator<String> temp = data_json.keys();

                // first value is the heading, the next two form the sub heading
                int i = 1;
                while (temp.hasNext()) {
                    String key = temp.next();
                    String value = data_json.getString(key);
                    // Example: for {"a":"X","b":"Y","c":"Z","d":"W"} in key order, the heading is
                    // X and the sub heading is Y, separator, Z. The loop breaks after the third
                    // key, so W is never read; with only two keys the sub heading ends in the
                    // separator.
                    if (i == 1) {
                        heading = value;
                    } else if (i == 2) {
                        sub_heading = sub_heading.concat(value).concat(seperator);
                    } else {
                        sub_heading = sub_heading.concat(value);
                    }
                    if (i > 2) {
                        break;
                    }
                    i++;
                }

            } catch (JSONException e) {
                // A failure keeps whatever heading and sub heading were built up to that point, so
                // the row still shows partial text.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.text_heading.setText("" + heading);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                holder.text_sub_heading.setText("" + sub_heading);


            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.lnr_layot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id is always an empty string here, so the listener has to work from the
                    // row's JSON object.
                    listener.onItemClick("", data_json);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.provider_access_api_dialog_adapter_row, parent, false);
        return new MyViewHolder(view);

    }

    public void setData(Activity activity, JSONArray data, ProviderClickListener listener) {
        // Called with a null array, this line throws before any field is assigned.
        Timber.d("data_array" + data.length());

        this.data = data;
        this.listener = listener;

        // Redraws every row, since the whole array may have changed.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        if (data.length() != 0) {
            return data.length();
        } else {
            return 0;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_heading)
        public TextView text_heading;

        @BindView(R.id.text_sub_heading)
        public TextView text_sub_heading;


        @BindView(R.id.lnr_layot)
        public LinearLayout lnr_layot;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
