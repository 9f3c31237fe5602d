/*
 * Binds one expanded dashboard card. It sets the title and shows an info icon when the card has a
 * description. When the dynamic-params flag is "true" it also shows a date-range picker. It then
 * shows exactly one of four charts, picked by graph type, and fills it from chart data set in the
 * constructor. The line chart reads the line metadata, while bar, horizontal bar and pie read the
 * other metadata. Only the DashboardGraphs record comes from the bound item, so the chart data
 * stays the same across rebinds of this holder.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sysdata.widget.accordion.ExpandedViewHolder;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardLineGraphsData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sysdata.widget.accordion.ExpandableItemHolder;
import com.github.mikephil.charting.data.ChartData;

public class ExpandedView extends ExpandedViewHolder {

    private TextView mTitleTextView;
    private BarChart barchart;
    private MaterialIconView ic_infoicon;
    private PieChart pieChart;
    private LineChart lineChart;
    private HorizontalBarChart horizontalChart;
    /**
     * Source for the line chart only; when null, drawLineChart draws nothing.
     */
    DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData;
    /**
     * Shared source for the bar, horizontal bar and pie charts; when null, each of those draw
     * methods draws nothing.
     */
    DashboardGraphsMetaData graphsMetaData;
    /**
     * Replaced on every bind and read again when the info icon is clicked, so a click shows the
     * description of the item bound most recently.
     */
    DashboardGraphs dashboardGraphs;
    /**
     * Anchor for the range popup and the place where the chosen range label is shown.
     */
    TextView selection;
    /**
     * Cast to FragmentActivity for the info dialog and to Activity for the custom date dialog, so
     * it must be an activity for those clicks to work.
     */
    Context context;
    private CardView cardview;

    /**
     * All view lookups happen once here, so each later bind reuses the same chart views instead of
     * searching the layout again.
     */
    public ExpandedView(View itemView, DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData, DashboardGraphsMetaData dashboardGraphsMetaData, Context context) {
        super(itemView);
        this.dashBoardLineGraphsMetaData=dashBoardLineGraphsMetaData;
        this.graphsMetaData=dashboardGraphsMetaData;
        this.context=context;
        mTitleTextView = itemView.findViewById(R.id.sample_layout_expanded_title);
        ic_infoicon = itemView.findViewById(R.id.ic_infoicon);
        barchart = itemView.findViewById(R.id.barchart);
        pieChart = itemView.findViewById(R.id.piechart);
        lineChart = itemView.findViewById(R.id.linechart);
        horizontalChart = itemView.findViewById(R.id.horizontalChart);
        selection=itemView.findViewById(R.id.selection);
        cardview=itemView.findViewById(R.id.cardview);
    }

    /**
     * Builds one LineDataSet per graph_data series. Each point's x is its position j inside its
     * own series, while the labels of every series are appended to one shared list. For example,
     * two series of three points each give x values 0 to 2 in both, and labels holds six entries,
     * so the axis shows only the first series' labels.
     */
    private void drawLineChart() {

        Timber.d("setData  dashBoardLineGraphsMetaData  " + dashBoardLineGraphsMetaData);
        if (dashBoardLineGraphsMetaData != null) {

            Timber.d("dashBoardLineGraphsMetaData  viewww  " + dashBoardLineGraphsMetaData.getGraph_data().size());
            // Raw list of data sets handed to LineData below, one set per series.
            ArrayList dataSets = new ArrayList<>();
            final ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < dashBoardLineGraphsMetaData.getGraph_data().size(); i++) {

                ArrayList<Entry> yValues = new ArrayList<>();
                // The loop is bounded by the label count, so each series' values list must have at
                // least as many entries; a shorter list throws, and showGraph's catch absorbs it
                // before setData runs.
                for (int j = 0; j < dashBoardLineGraphsMetaData.getGraph_data().get(i).getLabel().size(); j++) {
                    // The value string is parsed as a float, so text that is not a number throws
                    // NumberFormatException and the chart is left undrawn.
                    yValues.add(new Entry(j, Float.valueOf(dashBoardLineGraphsMetaData.getGraph_data().get(i).getValues().get(j).getValue()).floatValue()));
                    labels.add(dashBoardLineGraphsMetaData.getGraph_data().get(i).getLabel().get(j).getValue());

                }
                // create a lineDataSet for each cell
                BaseDataSet<Entry> set = new LineDataSet(yValues, "Customized values");
                set.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                set.setValueTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                dataSets.add(set);
            }

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // x-axis values are indexes into the collected labels
            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is truncated to an int index. For example, 2.0 reads
                    // labels.get(2), and any index outside the labels shows as empty text.
                    int index = (int) value;
                    return index >= 0 && index < labels.size() ? "" + labels.get(index) : "";
                }
            };
            // A granularity of 1 keeps ticks on whole numbers, so each tick maps to one label
            // index in the formatter above.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(formatter);

            // Only the left axis is drawn, and it steps in whole units.
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getAxisLeft().setGranularity(1f);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            // Animates the x axis over 2.5 seconds before the explicit redraw.
            lineChart.animateX(2500);
            // refresh
            lineChart.invalidate();
        }

    }

    /**
     * Adds one bar per graph_data entry, at x equal to its index and with height from getValues().
     * A parallel label list names each bar. Any exception is printed and the chart keeps whatever
     * it showed before.
     */
    private void drawBarChart() {
        try {

            if (graphsMetaData != null) {


                Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());

                ArrayList<BarEntry> values = new ArrayList<>();
                final ArrayList<String> labellist = new ArrayList<>();
                for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

                    // Index i links the bar to labellist position i. For example, entries A=4 and
                    // B=7 give bars at x 0 and 1 labelled A and B.
                    values.add(new BarEntry(i, graphsMetaData.getGraph_data().get(i).getValues()));
                    labellist.add(graphsMetaData.getGraph_data().get(i).getLabel());
                }


                BarDataSet set1;

                set1 = new BarDataSet(values, "");
                // Colours from the material palette are applied across the bars in entry order.
                set1.setColors(ColorTemplate.MATERIAL_COLORS);

                BarData data = new BarData(set1);

                barchart.setData(data);
                barchart.getDescription().setEnabled(false);
                barchart.setDrawGridBackground(false);
                barchart.setDrawBarShadow(false);
                XAxis xAxis = barchart.getXAxis();


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setGranularityEnabled(true);
                xAxis.setGranularity(1f);
                xAxis.setEnabled(true);
                // Maps each whole x index back to the matching entry of labellist.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labellist));

                YAxis left = barchart.getAxisLeft();
                left.setLabelCount(5, false);
                left.setSpaceTop(20f);
                left.setDrawGridLines(false);
                // A zero minimum makes every bar rise from a zero baseline, and setSpaceTop(20f)
                // leaves 20 percent headroom above the tallest bar.
                left.setAxisMinimum(0f);

                YAxis right = barchart.getAxisRight();
                right.setLabelCount(5, false);
                right.setSpaceTop(20f);
                right.setDrawGridLines(false);
                right.setAxisMinimum(0f);
                // The right axis gets the same settings as the left one but is hidden.
                right.setEnabled(false);

                // Widens the x range by half a bar on each side so the end bars are not clipped.
                barchart.setFitBars(true);

                // Unlike the line chart there is no explicit invalidate; the 700 ms animation
                // redraws the chart.
                barchart.animateY(700);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same data mapping and axis setup as drawBarChart, applied to the horizontal chart, so bars
     * are laid out along the vertical axis.
     */
    private void drawHorizontalBarChart() {
        try {

            if (graphsMetaData != null) {


                Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());

                ArrayList<BarEntry> values = new ArrayList<>();
                final ArrayList<String> labellist = new ArrayList<>();
                for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

                    values.add(new BarEntry(i, graphsMetaData.getGraph_data().get(i).getValues()));
                    labellist.add(graphsMetaData.getGraph_data().get(i).getLabel());
                }


                BarDataSet set1;

                set1 = new BarDataSet(values, "");
                set1.setColors(ColorTemplate.MATERIAL_COLORS);

                BarData data = new BarData(set1);

                horizontalChart.setData(data);
                horizontalChart.getDescription().setEnabled(false);
                horizontalChart.setDrawGridBackground(false);
                horizontalChart.setDrawBarShadow(false);
                XAxis xAxis = horizontalChart.getXAxis();


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setGranularityEnabled(true);
                xAxis.setGranularity(1f);
                xAxis.setEnabled(true);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labellist));

                YAxis left = horizontalChart.getAxisLeft();
                left.setLabelCount(5, false);
                left.setSpaceTop(20f);
                left.setDrawGridLines(false);
                left.setAxisMinimum(0f);

                YAxis right = horizontalChart.getAxisRight();
                right.setLabelCount(5, false);
                right.setSpaceTop(20f);
                right.setDrawGridLines(false);
                right.setAxisMinimum(0f);
                right.setEnabled(false);

                horizontalChart.setFitBars(true);

                horizontalChart.animateY(700);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one pie slice per graph_data entry, sized by getValues() and named by its label. With
     * percent values on, each slice shows its share of the total; for example, values 1 and 3 show
     * as 25% and 75%.
     */
    private void drawPieChart() {

        if (graphsMetaData != null) {

            Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());

            ArrayList<PieEntry> values = new ArrayList<>();
            for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

                // The label is concatenated into a string, so a null label appears as the text
                // "null".
                values.add(new PieEntry(graphsMetaData.getGraph_data().get(i).getValues(), "" + graphsMetaData.getGraph_data().get(i).getLabel()));

            }

            PieDataSet set1;
            set1 = new PieDataSet(values, "");
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            PieData pieData = new PieData(set1);
            // PercentFormatter appends a percent sign to the values that setUsePercentValues turns
            // into shares.
            pieData.setValueFormatter(new PercentFormatter());
            pieChart.setData(pieData);

            pieChart.getDescription().setEnabled(false);

            // A 52 hole inside a 57 transparent circle leaves a thin translucent ring around the
            // hole, so the chart draws as a donut.
            pieChart.setHoleRadius(52f);
            pieChart.setTransparentCircleRadius(57f);

            pieChart.setCenterTextSize(9);
            pieChart.setUsePercentValues(true);

            // The extra right offset of 50 leaves room for the legend, which is placed top-right,
            // stacked vertically and kept outside the chart.
            pieChart.setExtraOffsets(5, 10, 50, 10);

            Legend l = pieChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);

            l.setDrawInside(false);

            l.setYEntrySpace(0f);
            l.setYOffset(0f);

            pieChart.animateY(900);
        }


    }

    /**
     * The item must be a SampleItem, or the cast throws before any step runs. Each step sits in
     * its own try block, so a failure in one, such as a null dashboardGraphs, does not skip the
     * later ones.
     */
    @Override
    protected void onBindItemView(ExpandableItemHolder itemHolder) {
        mTitleTextView.setText(((SampleItem) itemHolder.item).getTitle());
        dashboardGraphs = ((SampleItem) itemHolder.item).getDashboardGraphs();
        try {
            Timber.d("dashboardGraphs descc  " + dashboardGraphs.getReport_desc());
            // A null, empty or whitespace-only description hides the icon.
            if (dashboardGraphs.getReport_desc() != null && dashboardGraphs.getReport_desc().trim().length() != 0) {
                ic_infoicon.setVisibility(View.VISIBLE);
                ic_infoicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time, not a copy taken at bind time.
                        new DialogInfo().displayInfo("" + dashboardGraphs.getReport_desc(), dashboardGraphs.getReport_name(), (FragmentActivity) context);
                    }
                });
            } else {
                ic_infoicon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("graphsMetaData  viewww  onBindItemView ");

        try {
            // Only a flag equal to "true", ignoring case, shows the card; null or any other text
            // hides it.
            if (dashboardGraphs.getIs_dynamic_params() != null && dashboardGraphs.getIs_dynamic_params().equalsIgnoreCase("true")) {
                cardview.setVisibility(View.VISIBLE);
            } else {
                cardview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (dashboardGraphs.getIs_dynamic_params() != null && dashboardGraphs.getIs_dynamic_params().equalsIgnoreCase("true")) {
                // A new modal popup anchored to the selection view is built on every bind.
                final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
                listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                listPopupWindow.setModal(true);
                listPopupWindow.setAnchorView(selection);

                final ArrayList<String> list=new ArrayList<>();

                // Only the exact strings "0", "2", "6", "9", "14", "29" and "-1" add options, each
                // adding the whole list of the one before it plus more. For example, "6" gives
                // Today, Last 3 days and Last 7 days, and only "-1" adds Custom. Any other value,
                // or null, leaves the list empty.
                if (dashboardGraphs.getMax_interval() != null) {

                    if (dashboardGraphs.getMax_interval().equalsIgnoreCase("0")) {
                        //today
                        list.add("Today");

                    } else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("2")) {
                        list.add("Today");
                        list.add("Last 3 days");

                    } else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("6")) {
                        list.add("Today");
                        list.add("Last 3 days");
                        list.add("Last 7 days");

                    } else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("9")) {
                        list.add("Today");
                        list.add("Last 3 days");
                        list.add("Last 7 days");
                        list.add("Last 10 days");


                    } else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("14")) {
                        list.add("Today");
                        list.add("Last 3 days");
                        list.add("Last 7 days");
                        list.add("Last 10 days");

                        list.add("Last 15 days");

                    } else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("29")) {

                        list.add("Today");
                        list.add("Last 3 days");
                        list.add("Last 7 days");
                        list.add("Last 10 days");

                        list.add("Last 15 days");
                        list.add("Last 30 days");

                    }else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("-1")) {

                        list.add("Today");
                        list.add("Last 3 days");
                        list.add("Last 7 days");
                        list.add("Last 10 days");

                        list.add("Last 15 days");
                        list.add("Last 30 days");
                        list.add("Custom");


                    }
                }
                ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list);
                listPopupWindow.setAdapter(adapter);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
                        // For Custom, the label is set only when the date dialog reports input
                        // through onInput; other options set it at once.
                        if(list.get(position).equalsIgnoreCase("Custom")){
                            CustomAlerts.showDateSelectorDialog((Activity) context, new DialogInputCallback() {
                                @Override
                                public void onInput(String data, String data2, Dialog dialog) {
                                    selection.setText(list.get(position));
                                }
                            });
                        }else{
                            selection.setText(list.get(position));
                        }

                        // Dismisses the popup right away, even before a Custom date dialog has
                        // answered.
                        listPopupWindow.dismiss();
                    }
                });

                // Opening the popup is tied to taps on the selection view.
                selection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listPopupWindow.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try blocks, so the chart is chosen even when the earlier steps
        // failed.
        showGraph(dashboardGraphs);
    }

    /**
     * Makes exactly one of the four chart views visible and calls its draw method. The graph type
     * is matched ignoring case, and any unmatched type falls back to the pie chart. A null type
     * throws inside the try, which leaves every chart's visibility as it was before the call.
     */
    public void showGraph(DashboardGraphs dashboardGraphs) {
        try {


            Timber.d("setData  DashboardGraphs  " + dashboardGraphs.getGraph_type());
            Timber.d("setData  dashBoardLineGraphsMetaData  " + dashBoardLineGraphsMetaData);
            // The size is logged only when the shared metadata exists, so this check prevents a
            // null dereference.
            if(graphsMetaData!=null){
                Timber.d("graphsMetaData  viewww setData " + graphsMetaData.getGraph_data().size());
            }

            if (dashboardGraphs.getGraph_type().equalsIgnoreCase("line")) {

                lineChart.setVisibility(View.VISIBLE);
                barchart.setVisibility(View.GONE);
                pieChart.setVisibility(View.GONE);
                horizontalChart.setVisibility(View.GONE);
                drawLineChart();

            } else if (dashboardGraphs.getGraph_type().equalsIgnoreCase("bar")) {

                lineChart.setVisibility(View.GONE);
                barchart.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.GONE);
                horizontalChart.setVisibility(View.GONE);
                drawBarChart();

            } else if (dashboardGraphs.getGraph_type().equalsIgnoreCase("pie")) {
                pieChart.setVisibility(View.VISIBLE);

                lineChart.setVisibility(View.GONE);
                barchart.setVisibility(View.GONE);
                horizontalChart.setVisibility(View.GONE);
                drawPieChart();

            } else if (dashboardGraphs.getGraph_type().equalsIgnoreCase("horizontal_bar")) {
                horizontalChart.setVisibility(View.VISIBLE);

                pieChart.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                barchart.setVisibility(View.GONE);

                drawHorizontalBarChart();

            } else {

                // Any other graph type is drawn as a pie chart.
                pieChart.setVisibility(View.VISIBLE);

                lineChart.setVisibility(View.GONE);
                barchart.setVisibility(View.GONE);
                horizontalChart.setVisibility(View.GONE);
                drawPieChart();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRecycleItemView() {

    }
}
