/*
 * Shows one card per analytics data group with its primary_group label. For each inner entry it
 * adds a secondary_group heading followed by one inflated progress bar per value. Each bar's
 * progress is its value as a percentage of the group's max_value, tinted with the colour of the
 * layout entry at the same index. Each bind removes the views added by an earlier bind and keeps
 * the children that come from the XML layout, whose count the holder records when it is created.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.analatics.AnalaticsDatum_;
import competent.groove.feetport.data.db.model.analatics.AnalaticsInnerDatum;
import competent.groove.feetport.data.db.model.analatics.AnalaticsLayoutValue;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import org.json.JSONObject;

public class AnalyticsAdapter extends RecyclerView.Adapter<AnalyticsAdapter.AnalyticsViewHolder>{
    private Activity activity;
    /**
     * Realm-backed model whose realmGet$data() rows drive both the item count and the content.
     */
    Analatics analytics;
    String dashboardJson;
    ModifyThemeColour themeColour;


    public AnalyticsAdapter(Activity activity,Analatics analytics, ModifyThemeColour themeColour, String dashboardJson) {
        this.activity       = activity;
        this.analytics      = analytics;
        this.themeColour    = themeColour;
        this.dashboardJson  = dashboardJson;

        try{
            JSONObject array = new JSONObject(this.dashboardJson).getJSONObject("dashboard_analytics");
            new JSONObject(""+array).getJSONArray("data");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull AnalyticsViewHolder holder, int position) {

        holder.labelView.setText(analytics.realmGet$data().get(position).realmGet$primary_group());
        // Removes from index staticChildCount to the end. For example, 1 static child and 4
        // children in total means 3 views are removed starting at index 1.
        holder.outerLayout.removeViews(holder.staticChildCount, holder.outerLayout.getChildCount() - holder.staticChildCount);

        try{
            for (AnalaticsInnerDatum innerDatum : analytics.realmGet$data().get(position).realmGet$inner_data()) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView txtSecondaryGroup = new TextView(activity);
                txtSecondaryGroup.setText(innerDatum.realmGet$secondary_group());
                txtSecondaryGroup.setTextSize(16);
                linearLayout.addView(txtSecondaryGroup);
                // count indexes the group's layout list in step with the values, so the nth value
                // uses the nth layout entry. A missing entry throws to the outer catch, which ends
                // this bind.
                int count = 0;
                for (AnalaticsDatum_ da: innerDatum.realmGet$data()){
                    AnalaticsLayoutValue lay = analytics.realmGet$data().get(position).realmGet$layout().get(count);

                    // Inflating with a null parent means the root's XML layout params are not
                    // applied.
                    View view = LayoutInflater.from(activity).inflate(R.layout.list_home_builder_analytics_sub_item, null);
                    ProgressBar progressBar = view.findViewById(R.id.progressBar);
                    TextView txtTotalProgress = view.findViewById(R.id.uTotalProgress);
                    txtTotalProgress.setText(da.realmGet$value().toString());
                    try {
                        // Example: value "30" with max_value "120" gives 25.0, so progress is 25.
                        // A non-numeric value skips the progress, tint and max, but the value text
                        // is still shown.
                        double per = (Double.parseDouble(da.realmGet$value()) / Double.parseDouble(analytics.realmGet$data().get(position).realmGet$max_value())) * 100;
                        // The cast truncates, so 33.3 becomes 33. ProgressBar limits values above
                        // 100 to its maximum.
                        progressBar.setProgress((int) per);
                      progressBar.setProgressTintList(ColorStateList.valueOf(themeColour.parseColorOrDefault(lay.realmGet$color())));
                      progressBar.setMax(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    count ++;
                    linearLayout.addView(view);
                }
                holder.outerLayout.addView(linearLayout);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AnalyticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view                       = LayoutInflater.from(activity).inflate(R.layout.list_home_builder_analytics_item, parent, false);
        AnalyticsViewHolder viewHolder  = new AnalyticsViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return analytics.realmGet$data().size();
    }

    protected class AnalyticsViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;
        LinearLayout outerLayout;
        int staticChildCount;
        public AnalyticsViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView       = itemView.findViewById(R.id.txtAnalysisLabel);
            outerLayout     = itemView.findViewById(R.id.outerLayout);
            // Recorded before any bind adds views, so it counts only the children declared in XML.
            staticChildCount = outerLayout.getChildCount();
        }
    }
}
