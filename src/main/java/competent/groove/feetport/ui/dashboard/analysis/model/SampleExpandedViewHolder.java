/*
 * Draws one dashboard analysis graph inside an expandable accordion row and lets the user pick the
 * reporting interval for it. Factory.create stores the graph data, context, data manager and
 * presenter in static fields. Factory.createViewHolder then inflates the row and builds a holder
 * whose constructor puts its chart views into static fields too. As a result, all holders share
 * one set of charts and one set of graph data, and the most recently constructed holder's charts
 * are the ones drawn on. onBindItemView fills the titles, the info icon and an interval popup; a
 * choice made in the popup is sent to the presenter and saved through the data manager. showGraph
 * picks the line, vertical bar, horizontal bar or pie renderer from the graph type.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sysdata.widget.accordion.ExpandedViewHolder;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphsPresenter;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;
import competent.groove.feetport.utils.DateUtils;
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
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;
import com.sysdata.widget.accordion.ExpandableItemHolder;
import timber.log.Timber;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sysdata.widget.accordion.ItemAdapter;
import com.github.mikephil.charting.data.ChartData;

/**
 * Accordion body holder. Its view fields are per instance, but the charts, context and graph data
 * are static and shared by every instance.
 */
public class SampleExpandedViewHolder extends ExpandedViewHolder {

	/**
	 * Both text views receive the same item title on bind.
	 */
	private TextView mTitleTextView,title;
	private MaterialIconView ic_infoicon;
	/**
	 * Cast to FragmentActivity for the info dialog and to Activity for the date dialog, so it must
	 * be an activity for those clicks to work.
	 */
	static Context context;
	/**
	 * Overwritten by every constructed holder, so each chart field points at the views of the
	 * latest holder.
	 */
	private static BarChart barchart;
	private static PieChart pieChart;
	private static LineChart lineChart;
	private static HorizontalBarChart horizontalChart;
	/**
	 * Persists the chosen interval position per graph, which a later bind reads back through
	 * getSelected_interval_pos.
	 */
	static DataManager dataManager;
	/**
	 * Reassigned on every bind. The listeners set in onBindItemView use the graph of their own
	 * bind, not this field.
	 */
	static DashboardGraphs dashboardGraphs=null;
	/**
	 * Shows the current interval text and serves both as the popup anchor and as the view that
	 * opens it.
	 */
	TextView selection;
	/**
	 * Series data for "line" graphs, set only by Factory.create and read by showLineChart.
	 */
	static DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData=null;
	/**
	 * Receives fetchGraphs or fetchLineGraphs requests when the user changes the interval.
	 */
	static DashboardGraphsPresenter mPresenter=null;
	/**
	 * Label and value data for bar and pie graphs, set only by Factory.create.
	 */
	static DashboardGraphsMetaData graphsMetaData=null;
	/**
	 * Container for the interval selector, visible only when the graph has dynamic params.
	 */
	private LinearLayout cardview;

	@Override
	protected void onBindItemView(ExpandableItemHolder item) {
		Timber.d("graphsMetaData onSuccess 44 ");
		// The bound item must be a SampleItem, or this cast throws before anything is shown.
		SampleItem sampleItem = (SampleItem) item.item;
		mTitleTextView.setText(sampleItem.getTitle());
		title.setText(sampleItem.getTitle());

		dashboardGraphs = sampleItem.getDashboardGraphs();
		// Final local copy so the click listeners keep this bind's graph even after the static
		// field is reassigned.
		final DashboardGraphs boundGraph = dashboardGraphs;
		try {
			// If the graph is null, the exception is caught below and the icon keeps whatever
			// visibility the previous bind left.
			Timber.d("dashboardGraphs descc  "+ dashboardGraphs.getReport_desc());

			// Trimming means a description made only of spaces hides the icon, just as null does.
			if (dashboardGraphs.getReport_desc()!=null && dashboardGraphs.getReport_desc().trim().length() !=0) {
				ic_infoicon.setVisibility(View.VISIBLE);

				ic_infoicon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogInfo dialogInfo = new DialogInfo();
						dialogInfo.displayInfo("" + boundGraph.getReport_desc(), boundGraph.getReport_name(), (FragmentActivity) context);
					}
				});


			} else {
				ic_infoicon.setVisibility(View.GONE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		Timber.d("graphsMetaData  viewww onBindItemView ");



		try {
			// Only the text "true" (any case) shows the selector; null or any other value hides
			// it.
			if (dashboardGraphs.getIs_dynamic_params() != null) {
				if (dashboardGraphs.getIs_dynamic_params().equalsIgnoreCase("true")) {
					cardview.setVisibility(View.VISIBLE);

				} else {
					cardview.setVisibility(View.GONE);
				}
			}else {
				cardview.setVisibility(View.GONE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}


		try {
			if (dashboardGraphs.getIs_dynamic_params() != null)
				if (dashboardGraphs.getIs_dynamic_params().equalsIgnoreCase("true")) {
					// A new popup is built on every bind, and setting the click listener below
					// replaces the one from the previous bind.
					final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
					listPopupWindow.setWidth(
							ViewGroup.LayoutParams.WRAP_CONTENT);
					listPopupWindow.setHeight(
							ViewGroup.LayoutParams.WRAP_CONTENT);

					listPopupWindow.setModal(true);
					listPopupWindow.setAnchorView(selection);

					final List<String> dblist = new ArrayList<String>();

					Timber.d("dblisttt  getMax_interval "+dashboardGraphs.getMax_interval());
					// Each max-interval code adds entries up to its own span. For example, "6"
					// gives three entries: Today, Last 3 days, Last 7 days. "-1" gives all six
					// spans plus Custom. An unmatched or null code leaves the list empty.
					if (dashboardGraphs.getMax_interval() != null) {
						if (dashboardGraphs.getMax_interval().equalsIgnoreCase("0")) {
							dblist.add("Today");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("2")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("6")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
							dblist.add("Last 7 days");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("9")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
							dblist.add("Last 7 days");
							dblist.add("Last 10 days");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("14")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
							dblist.add("Last 7 days");
							dblist.add("Last 10 days");
							dblist.add("Last 15 days");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("29")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
							dblist.add("Last 7 days");
							dblist.add("Last 10 days");
							dblist.add("Last 15 days");
							dblist.add("Last 30 days");
						} else if (dashboardGraphs.getMax_interval().equalsIgnoreCase("-1")) {
							dblist.add("Today");
							dblist.add("Last 3 days");
							dblist.add("Last 7 days");
							dblist.add("Last 10 days");
							dblist.add("Last 15 days");
							dblist.add("Last 30 days");
							dblist.add("Custom");
						}
					}


					ArrayAdapter<String> adapter =
							new ArrayAdapter<String>(context,
									android.R.layout.simple_spinner_dropdown_item,
									dblist);

					listPopupWindow.setAdapter(adapter);


					try {
						Timber.d("updateInterval  getSelected_interval_pos "+dashboardGraphs.getSelected_interval_pos());
						// The saved position indexes this list. If it is out of range (for example
						// 3 with a "2" list of two entries), the exception is caught and the text
						// stays unchanged.
						selection.setText(dblist.get(dashboardGraphs.getSelected_interval_pos()));

					}catch (Exception e){
						e.printStackTrace();
					}

					listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							// List position maps to a days-back value that mirrors the
							// max-interval codes above, so position 2 sends "6".
							int intervalValue = 0;

							// Custom sends explicit dates instead of a day count.
							if (dblist.get(position).equalsIgnoreCase("Custom")) {
								CustomAlerts.showDateSelectorDialog((Activity) context, new DialogInputCallback() {
									@Override
									public void onInput(String value1, String value2, Dialog dialog) {
										Timber.d("Custom action  " + value1 + " value2  " + value2);
										// The dialog's two values are shown as labels but sent to
										// the presenter unconverted.
										String from = DateUtils.convertIsoDayToLabel(value1);
										String to = DateUtils.convertIsoDayToLabel(value2);
										// Resulting text looks like "Custom ( from to to ) ",
										// using the converted labels.
										selection.setText(dblist.get(position) + " ( " + from + " to " + to + " ) ");
										try {
											// Interval "-1" together with the two dates marks a
											// custom range. Line graphs go to their own fetch
											// method, and the id is passed unconverted to
											// fetchLineGraphs but as a string to fetchGraphs.
											if (boundGraph.getGraph_type().equalsIgnoreCase("line")) {
												mPresenter.fetchLineGraphs("" + value1, "" + value2, boundGraph.getAuto_id(), "-1");
											} else {
												mPresenter.fetchGraphs("" + value1, "" + value2, "" + boundGraph.getAuto_id(), "-1");
											}
										}catch (Exception e){
											e.printStackTrace();
										}

									}
								});
							}else {


								// For a fixed span, the entry text alone replaces any earlier
								// custom range text.
								selection.setText(dblist.get(position));

								// number of days back from today for the chosen entry
								if (position == 0) {
									intervalValue = 0;
								} else if (position == 1) {
									intervalValue = 2;
								} else if (position == 2) {
									intervalValue = 6;
								}else if (position == 3) {
									intervalValue = 9;
								}else if (position == 4) {
									intervalValue = 14;
								}else if (position == 5) {
									intervalValue = 29;
								}else if (position == 6) {
									intervalValue = -1;
								}


								try {
									if (boundGraph.getGraph_type().equalsIgnoreCase("line")) {
										// Empty from and to dates leave the range to the interval
										// value.
										mPresenter.fetchLineGraphs("", "", boundGraph.getAuto_id(), "" + intervalValue);
									} else {
										mPresenter.fetchGraphs("", "", "" + boundGraph.getAuto_id(), "" + intervalValue);
									}
								}catch (Exception e){
									e.printStackTrace();
								}

							}
							// Runs for Custom as well, right after the dialog opens and before any
							// dates are chosen, so the position is saved even if the dialog is
							// cancelled.
							try {
								dataManager.updateGraphInterval(boundGraph.getAuto_id(),position);
							}catch (Exception e){
								e.printStackTrace();
							}


							// Closes the popup in both branches once the choice has been handled.
							listPopupWindow.dismiss();
						}
					});


					selection.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// A failure to show the popup is caught and printed.
								listPopupWindow.show();
							}catch (Exception e){
								e.printStackTrace();
							}


						}
					});


				}
		}catch (Exception e){
			e.printStackTrace();
		}

	}


	/**
	 * Nothing is released on recycle; the listeners set on bind stay until the next bind replaces
	 * them.
	 */
	@Override
	protected void onRecycleItemView() {

	}


	/**
	 * Dispatches on the graph type, compared without regard to case. Any type other than line,
	 * vertical_bar, pie or bar falls through to the pie chart. Exceptions from a null graph, a
	 * null type or missing chart views are caught and printed.
	 */
	private static void showGraph(DashboardGraphs dashboardGraphs) {
		try {
			if (graphsMetaData != null) {
				Timber.d("graphsMetaData  viewww setData " + graphsMetaData.getGraph_data().size());
			}

			if (dashboardGraphs.getGraph_type().equalsIgnoreCase("line")) {
				// showLineChart sets the chart visibility itself, but only when line data exists.
				showLineChart();
			} else {
				if (dashboardGraphs.getGraph_type().equalsIgnoreCase("vertical_bar")) {
					// The vertical bar renderer does not toggle visibility, so it is done here
					// before drawing.
					lineChart.setVisibility(View.GONE);
					barchart.setVisibility(View.VISIBLE);
					pieChart.setVisibility(View.GONE);
					horizontalChart.setVisibility(View.GONE);
					showVerticalBarChart();
				} else {
					if (dashboardGraphs.getGraph_type().equalsIgnoreCase("pie")) {
						showPieChart();
					}else if (dashboardGraphs.getGraph_type().equalsIgnoreCase("bar")) {
						showHorizontalBarChart();
					}else {
						// Unknown types draw as a pie.
						pieChart.setVisibility(View.VISIBLE);
						lineChart.setVisibility(View.GONE);
						barchart.setVisibility(View.GONE);
						horizontalChart.setVisibility(View.GONE);
						showPieChart();
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds one LineDataSet per series in the line data. X positions are entry indexes, and the
	 * x-axis text comes from the collected labels. When the line data is null, nothing changes,
	 * including chart visibility.
	 */
	private static void showLineChart() {
		Timber.d("setData  dashBoardLineGraphsMetaData  "+dashBoardLineGraphsMetaData);
		if (dashBoardLineGraphsMetaData != null) {
			Timber.d("dashBoardLineGraphsMetaData  viewww  " + dashBoardLineGraphsMetaData.getGraph_data().size());
			List dataSets = new ArrayList();

			// Labels from every series are appended to this one list, while each series restarts
			// its x values at 0. With two series of three labels each, the list holds six labels
			// and only the first series' labels are shown for x values 0 to 2.
			final List<String> ar = new ArrayList<String>();

			lineChart.setVisibility(View.VISIBLE);
			barchart.setVisibility(View.GONE);
			pieChart.setVisibility(View.GONE);
			horizontalChart.setVisibility(View.GONE);

			for (int i = 0; i < dashBoardLineGraphsMetaData.getGraph_data().size(); i++) {
				ArrayList<Entry> yVals1 = new ArrayList<Entry>();

				// The loop is bounded by the label count, so each series needs at least as many
				// values as labels.
				for (int j = 0; j < dashBoardLineGraphsMetaData.getGraph_data().get(i).getLabel().size(); j++) {
					// Each value is converted with Float.valueOf and placed at x = j.
					yVals1.add(new Entry(j, Float.valueOf(dashBoardLineGraphsMetaData.getGraph_data().get(i).getValues().get(j).getValue())));
					ar.add(dashBoardLineGraphsMetaData.getGraph_data().get(i).getLabel().get(j).getValue());
				}


				// Every series gets the same legend text and colors.
				BaseDataSet<Entry> set1 = new LineDataSet(yVals1, "Customized values");
				set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
				set1.setValueTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

				dataSets.add(set1);
			}


			XAxis xAxis = lineChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {


				@Override
				public String getFormattedValue(float value, AxisBase axis) {
					// Looks up the label by the x value truncated to an int.
					return ar.get((int) value) + "";
				}
			};
			// A step of 1 keeps axis positions on whole indexes, so each tick matches one label.
			xAxis.setGranularity(1f);
			xAxis.setValueFormatter(xAxisFormatter);


			// Only the left axis is drawn, with whole-number steps.
			lineChart.getAxisRight().setEnabled(false);
			lineChart.getAxisLeft().setGranularity(1f);

			// Every series collected above goes into one LineData.
			LineData data = new LineData(dataSets);
			lineChart.setData(data);
			// Animating also redraws, and invalidate forces a refresh.
			lineChart.animateX(2500);
			lineChart.invalidate();
		}
	}

	/**
	 * Bar heights come from the graph values in list order. Does nothing if no bar data is set,
	 * and any exception is caught.
	 */
	private static void showVerticalBarChart() {


		try {
			if (graphsMetaData != null) {
				Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());


				ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
				ArrayList<String> ar = new ArrayList<String>();
				for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

					// The entry index is the x position, so the data [(A,3),(B,5)] gives bars at 0
					// and 1 labeled A and B.
					yVals1.add(new BarEntry(i, graphsMetaData.getGraph_data().get(i).getValues()));
					ar.add(graphsMetaData.getGraph_data().get(i).getLabel());
				}

				BarDataSet set1 = new BarDataSet(yVals1, "");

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


				// IndexAxisValueFormatter maps each whole x position to the label at the same
				// index in ar.
				xAxis.setValueFormatter(new IndexAxisValueFormatter(ar));


				YAxis leftAxis = barchart.getAxisLeft();
				leftAxis.setLabelCount(5, false);
				leftAxis.setSpaceTop(20f);
				leftAxis.setDrawGridLines(false);
				// Starting at zero keeps bar heights proportional. The 20 percent top space leaves
				// room above the tallest bar.
				leftAxis.setAxisMinimum(0f);

				YAxis rightAxis = barchart.getAxisRight();
				rightAxis.setLabelCount(5, false);
				rightAxis.setSpaceTop(20f);
				rightAxis.setDrawGridLines(false);
				rightAxis.setAxisMinimum(0f);
				// The right axis is configured the same way but hidden.
				rightAxis.setEnabled(false);

				// Fits the bars fully inside the x range so the first and last bars are not
				// clipped.
				barchart.setFitBars(true);
				barchart.animateY(700);
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}


	/**
	 * Same data mapping as the vertical chart, but drawn with bars running sideways. This method
	 * sets the chart visibility itself.
	 */
	private static void showHorizontalBarChart() {


		try {
			if (graphsMetaData != null) {
				Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());


				ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

				horizontalChart.setVisibility(View.VISIBLE);
				pieChart.setVisibility(View.GONE);
				lineChart.setVisibility(View.GONE);
				barchart.setVisibility(View.GONE);

				ArrayList<String> ar = new ArrayList<String>();
				for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

					yVals1.add(new BarEntry(i, graphsMetaData.getGraph_data().get(i).getValues()));
					ar.add(graphsMetaData.getGraph_data().get(i).getLabel());
				}

				BarDataSet set1 = new BarDataSet(yVals1, "");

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


				xAxis.setValueFormatter(new IndexAxisValueFormatter(ar));


				YAxis leftAxis = horizontalChart.getAxisLeft();
				leftAxis.setLabelCount(5, false);
				leftAxis.setSpaceTop(20f);
				leftAxis.setDrawGridLines(false);
				leftAxis.setAxisMinimum(0f);

				YAxis rightAxis = horizontalChart.getAxisRight();
				rightAxis.setLabelCount(5, false);
				rightAxis.setSpaceTop(20f);
				rightAxis.setDrawGridLines(false);
				rightAxis.setAxisMinimum(0f);
				rightAxis.setEnabled(false);

				horizontalChart.setFitBars(true);
				horizontalChart.animateY(700);
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}

	/**
	 * Builds one slice per data row and shows each slice as a percentage of the total. Does
	 * nothing when no bar or pie data is set.
	 */
	private static void showPieChart() {


		if (graphsMetaData != null) {
			Timber.d("graphsMetaData  viewww  " + graphsMetaData.getGraph_data().size());

		ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

		pieChart.setVisibility(View.VISIBLE);
		lineChart.setVisibility(View.GONE);
		barchart.setVisibility(View.GONE);
		horizontalChart.setVisibility(View.GONE);

		for (int i = 0; i < graphsMetaData.getGraph_data().size(); i++) {

			// String concatenation turns a null label into the text "null" rather than failing.
			yVals1.add(new PieEntry(graphsMetaData.getGraph_data().get(i).getValues(), ""+graphsMetaData.getGraph_data().get(i).getLabel()));

		}

		PieDataSet set = new PieDataSet(yVals1, "");
		set.setColors(ColorTemplate.MATERIAL_COLORS);

		ChartData<IPieDataSet> pieData = new PieData(set);


		// With percent values on, the values 1 and 3 display as 25% and 75%.
		pieData.setValueFormatter(new PercentFormatter());
		pieChart.setData(pieData);
		pieChart.getDescription().setEnabled(false);
		pieChart.setHoleRadius(52f);
		pieChart.setTransparentCircleRadius(57f);
		pieChart.setCenterTextSize(9);
		pieChart.setUsePercentValues(true);
		// The wide right offset leaves room for the vertical legend, placed top-right outside the
		// chart.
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
	 * Private; instances come only from Factory.createViewHolder. Draws straight away if a graph was bound
	 * earlier, using the static data and the views just found.
	 */
	private SampleExpandedViewHolder(View view) {
		super(view);
		Timber.d("graphsMetaData onSuccess 55 ");

		mTitleTextView = (TextView) view.findViewById(R.id.sample_layout_expanded_title);
		title = (TextView) view.findViewById(R.id.title);
		ic_infoicon = (MaterialIconView) view.findViewById(R.id.ic_infoicon);


		// Rebinds the shared static charts to this holder's views. Every draw that follows,
		// including ones started from Factory.create, targets this row.
		barchart = (BarChart) view.findViewById(R.id.barchart);
		pieChart = (PieChart) view.findViewById(R.id.piechart);
		lineChart = (LineChart) view.findViewById(R.id.linechart);
		horizontalChart = (HorizontalBarChart) view.findViewById(R.id.horizontalChart);
		selection=view.findViewById(R.id.selection);
		cardview=view.findViewById(R.id.cardview);

		Timber.d("graphsMetaData SampleExpandedViewHolder ");

		try {
			// The field is set only by onBindItemView, so the first holder built skips this.
			if (dashboardGraphs != null) {
				showGraph(dashboardGraphs);
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}

	/**
	 * Supplies the accordion adapter with the row layout id and builds holders.
	 */
	public static class Factory implements ItemAdapter.ItemViewHolder.Factory {
		private final int mItemViewLayoutId;


		public Factory(int itemViewLayoutId) {
			mItemViewLayoutId = itemViewLayoutId;
			Timber.d("graphsMetaData onSuccess 22 ");
		}

		/**
		 * Must run before holders are bound, because onBindItemView and the renderers read the
		 * statics it sets. The dashboardGraphs parameter hides the static field of the same name
		 * and is used only to choose the renderer here; it is not stored.
		 */
		public static Factory create(int itemViewLayoutId, DashBoardLineGraphsMetaData lineGraphsData, DashboardGraphsMetaData data, DashboardGraphs dashboardGraphs, Context context, DataManager dataManager, DashboardGraphsPresenter mPresenter) {

			graphsMetaData=null;
			dashBoardLineGraphsMetaData=null;


			graphsMetaData=data;
			dashBoardLineGraphsMetaData=lineGraphsData;
			// Replaces the context for every holder, including ones already built.
			SampleExpandedViewHolder.context=context;
			SampleExpandedViewHolder.dataManager=dataManager;
			SampleExpandedViewHolder.mPresenter=mPresenter;
			Timber.d("graphsMetaData onSuccess 11 ");

			try {
				// Before any holder has been constructed the charts are null; the resulting
				// exception is caught and the draw below still runs.
				barchart.setVisibility(View.GONE);
				pieChart.setVisibility(View.GONE);
				lineChart.setVisibility(View.GONE);
				horizontalChart.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}

				if (dashboardGraphs != null) {
					try {
						// Draws with the new data into the charts of the latest holder, if any.
						showGraph(dashboardGraphs);
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				return new Factory(itemViewLayoutId);
		}

		@Override
		public ItemAdapter.ItemViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {

			// The view type is used directly as the layout resource to inflate, without attaching
			// it to the parent.
			View view = LayoutInflater.from(parent.getContext())
					.inflate(viewType, parent, false);
			Timber.d("graphsMetaData onSuccess 333 ");
			return new SampleExpandedViewHolder(view);
		}

		@Override
		public int getItemViewLayoutId() {
			return mItemViewLayoutId;
		}

	}

}
