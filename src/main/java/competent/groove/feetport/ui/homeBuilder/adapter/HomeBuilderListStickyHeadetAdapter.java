/*
 * Feeds a linked adaptive table from an Accordian. Column header labels come from the columns of
 * the first data entry. Cell text comes from innerData, which is parsed from the fulldata JSON
 * string: the "inner_data" array, then its first object's "sub_inner_data", an array of rows, each
 * an array of objects holding a "value". Index 0 on each axis is taken by headers, so content cell
 * (r, c) reads sub_inner_data[r-1][c-1]. The constructor and setAccordian follow the same order:
 * reset the measure counters, parse, then signal both data and layout changes. Column widths are
 * measured from the text.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

import timber.log.Timber;

public class HomeBuilderListStickyHeadetAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    /**
     * Used both to inflate cell layouts and to read dimension resources for sizes.
     */
    private Activity activity;
    Accordian accordian;
    JSONArray innerData;
    /**
     * Reset to -1, and advanced by one each time getColumnWidth measures column 1.
     */
    int measureRow = -1;
    /**
     * Reset to -1 and cycled by getRowHeight each time row 1 is measured. It picks which cell
     * getRowHeight reads.
     */
    int measureColumn = -1;

    public HomeBuilderListStickyHeadetAdapter(Activity activity, Accordian accordian, ModifyThemeColour themeColour, String title) {
        this.activity = activity;
        this.accordian = accordian;
        measureRow = -1;
        measureColumn = -1;
        parseInnerData();
        notifyDataSetChanged();
        notifyLayoutChanged();
    }

    private void parseInnerData() {
        innerData = null;
        // Only the last element of "data" survives the loop, so innerData holds the final entry's
        // inner_data. If parsing fails, the exception is printed and innerData keeps the last
        // entry parsed, or an empty entry when none was.
        try {
            JSONObject jsonObject = new JSONObject(accordian.realmGet$fulldata());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerJson = jsonArray.getJSONObject(i);
                innerData = innerJson.getJSONArray("inner_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (innerData == null) {
            // The fallback is one object with an empty sub_inner_data. getRowCount then returns 0
            // + 1 = 1, the header row alone, and does not fail on a null innerData.
            innerData = new JSONArray().put(new JSONObject(Collections.singletonMap("sub_inner_data", new JSONArray())));
        }
    }

    /**
     * The extra column beyond the first entry's column list is the header column at index 0. For
     * example, 3 columns give 4. It is 0 when there are no data entries or the first entry has no
     * columns.
     */
    @Override
    public int getColumnCount() {
        if (accordian.realmGet$data().isEmpty()) {
            Timber.d( "ListView column size2 : 0");
            return  0;
        } else if(accordian.realmGet$data().get(0).realmGet$columns().isEmpty()){
            Timber.d( "ListView column size : 0");
            return 0;
        } else {
            Timber.d( "ListView column size : " + accordian.realmGet$data().get(0).realmGet$columns().size() + "1");
            return accordian.realmGet$data().get(0).realmGet$columns().size() + 1;
        }
    }

    /**
     * Content rows plus one header row: 5 rows in sub_inner_data give 6. Any exception in the
     * lookup, such as a missing first object, yields 0 rows.
     */
    @Override
    public int getRowCount() {
        try {
            Timber.d( "ListView row size : " + innerData.optJSONObject(0).optJSONArray("sub_inner_data").length() + "1");
            return innerData.optJSONObject(0).optJSONArray("sub_inner_data").length() + 1;
        }catch (Exception e){
            Timber.d( "ListView row size : 0");
            return 0;
        }
    }

    /**
     * Every row gets the same 30sdp height, whatever its text. The cell read below needs row at
     * least 1 and measureColumn at least 0, so row 1 has to be queried after each reset before
     * other rows.
     */
    @Override
    public int getRowHeight(int row) {
        String rowHeight = "Row "+ row+ "Column "+ measureColumn;
        if(row==1) {
            // Cycles measureColumn over the content columns. With 4 columns the modulus is 3, so
            // successive row-1 calls give -1 → 0 → 1 → 2 → 0. Math.max keeps the modulus at least
            // 1 when there are 0 or 1 columns.
            measureColumn = (measureColumn + 1) % Math.max(1, getColumnCount() - 1);
        }
        rowHeight = "Row Height = "+ innerData.optJSONObject(0).optJSONArray("sub_inner_data").optJSONArray(row - 1).optJSONObject(measureColumn).optString("value").length();
        return activity.getResources().getDimensionPixelOffset(R.dimen._30sdp);
    }

    /**
     * The width is the largest of the header label and every cell in this column, each measured at
     * 12sdp text size plus 12sdp of padding on both sides. For example, if 12sdp is 24px, a label
     * measuring 80px gives 128, and a cell measuring 150px raises it to 198. Column c reads label
     * c-1 and cell c-1, so c must be at least 1.
     */
    @Override
    public int getColumnWidth(int column) {

        if(column==1) {
            measureRow++;
        }
        String columnWidth = "Column "+ column+ "Row "+measureRow;
        int tempWidth = 0;
        Paint paint1 = new Paint();
        Rect bounds1 = new Rect();
        paint1.setTextSize(activity.getResources().getDimensionPixelOffset(R.dimen._12sdp));
        String string = accordian.realmGet$data().get(0).realmGet$columns().get(column - 1).realmGet$label();
        paint1.getTextBounds(string, 0, string.length(), bounds1);
        float widthInPx1 = paint1.measureText(string,0, string.length()) + (activity.getResources().getDimensionPixelOffset(R.dimen._12sdp) * 2);
        tempWidth = (int)widthInPx1;
        // widen the column to fit its widest cell
        for (int i= 0; i<innerData.optJSONObject(0).optJSONArray("sub_inner_data").length(); i++){
            int len = innerData.optJSONObject(0).optJSONArray("sub_inner_data").optJSONArray(i).optJSONObject(column-1).optString("value").length();
            String details = innerData.optJSONObject(0).optJSONArray("sub_inner_data").optJSONArray(i).optJSONObject(column-1).optString("value");
            Paint paint = new Paint();
            Rect bounds = new Rect();
            paint.setTextSize(activity.getResources().getDimensionPixelOffset(R.dimen._12sdp));
            paint.getTextBounds(details, 0, details.length(), bounds);
            float widthInPx = paint.measureText(details,0, details.length()) + (activity.getResources().getDimensionPixelOffset(R.dimen._12sdp) * 2);
            // Widths are compared as floats but stored truncated to int.
            if(widthInPx>tempWidth){
                tempWidth = (int)widthInPx;
            }
        }
        String com = tempWidth + "//" + activity.getResources().getDimensionPixelOffset(R.dimen._120sdp);

        return tempWidth;
    }

    /**
     * The cast holds because onCreateColumnHeaderViewHolder builds ListHeaderViewHolder. Header
     * column position p shows the label at p-1.
     */
    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl viewHolder, int columnPosition) {
        ListHeaderViewHolder mViewHolder = (ListHeaderViewHolder) viewHolder;
        mViewHolder.txtListHeader.setText(accordian.realmGet$data().get(0).realmGet$columns().get(columnPosition - 1).realmGet$label());
    }

    /**
     * The cast holds because onCreateItemViewHolder builds ListItemViewHolder. optString returns
     * an empty string when "value" is absent.
     */
    @Override
    public void onBindViewHolder(ViewHolderImpl viewHolder, int rowPosition, int columnPosition) {
        ListItemViewHolder mViewHolder = (ListItemViewHolder) viewHolder;
        mViewHolder.txtListBody.setText(innerData.optJSONObject(0).optJSONArray("sub_inner_data").optJSONArray(rowPosition - 1).optJSONObject(columnPosition - 1).optString("value"));
    }

    /**
     * Left-top and row-header cells keep their inflated layout with no text set.
     */
    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl viewHolder) {

    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl viewHolder, int rowHeaderPosition) {

    }

    @Override
    public int getHeaderColumnHeight() {
        return activity.getResources().getDimensionPixelOffset(R.dimen._30sdp);
    }

    /**
     * The row-header column is given no width.
     */
    @Override
    public int getHeaderRowWidth() {
        return 0;
    }

    /**
     * All three header kinds inflate the same header layout, so the casts to ListHeaderViewHolder
     * in the bind methods hold.
     */
    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_header_item, parent, false);
        return new ListHeaderViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_header_item, parent, false);
        return new ListHeaderViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_header_item, parent, false);
        return new ListHeaderViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_body_item, parent, false);
        return new ListItemViewHolder(view);
    }

    /**
     * Labels and column count follow the new accordian. innerData is re-parsed, so cell text
     * comes from the new accordian's JSON.
     */
    public void setAccordian(Accordian newData) {
        this.accordian = newData;
        // The counters restart so that width and height measuring starts over for the new data.
        measureRow = -1;
        measureColumn = -1;
        parseInnerData();
        notifyDataSetChanged();
        notifyLayoutChanged();
    }

    /**
     * Its field is filled by ButterKnife through the generated ListItemViewHolder binding class.
     */
    public class ListItemViewHolder extends ViewHolderImpl {
        @BindView(R.id.txtListBody)
        TextView txtListBody;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its field is filled through the generated ListHeaderViewHolder binding class. It serves all
     * three header kinds.
     */
    public class ListHeaderViewHolder extends ViewHolderImpl {
        @BindView(R.id.txtListHeader)
        TextView txtListHeader;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
