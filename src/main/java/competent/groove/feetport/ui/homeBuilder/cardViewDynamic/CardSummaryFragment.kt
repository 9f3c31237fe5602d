/*
 * Shows one dashboard card's graph. loadSummary reads the card's indexes and ids from the fragment
 * arguments and finds the card body in dataManager.dynamicHomeScreens. It then calls
 * CardGraphsPresenter: a getDashBoard call when getCardGraphData(uuid) returns null, otherwise a
 * load call with uuid. Results come back through GraphSelectionListener. onLineGraphSelected draws
 * line data, and onGraphSelected picks a vertical bar, horizontal bar or pie chart from
 * graphConfig's graph_type. Before drawing, the chosen chart is made visible and the other three
 * are hidden. The callbacks and the refresh item rely on graphConfig, which only loadSummary sets,
 * and the options menu adds a help dialog and a refresh.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.gson.Gson

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData
import competent.groove.feetport.data.db.model.dynamicHomeScreen.GraphConfig
import competent.groove.feetport.data.db.model.dynamicHomeScreen.MatchCondition
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import io.realm.Realm

import com.github.mikephil.charting.formatter.PercentFormatter

import net.steamcrafted.materialiconlib.MaterialMenuInflater

import timber.log.Timber

import javax.inject.Inject

/**
 * Implements GraphSelectionListener so CardGraphsPresenter can hand results back once
 * attachView(this) has run in onCreateView.
 */
class CardSummaryFragment : BaseFragment(), GraphSelectionListener {

    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    private var viewCache: HashMap<*, *>? = null
    /**
     * Menu items are looked up in onCreateOptionsMenu and stay null until the menu is built.
     */
    private var infoItem: MenuItem? = null
    private var categoryItem: MenuItem? = null
    private var refreshItem: MenuItem? = null

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var mPresenter: CardGraphsPresenter

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    lateinit var rootView: View
    /**
     * These three indexes walk
     * dynamicHomeScreens[parentIndex].menu[menuPosition].body[itemClickPosition]. They are read
     * from the arguments and reused by the refresh item.
     */
    private var parentIndex = 0
    private var menuPosition = 0
    private var itemClickPosition = 0
    /**
     * Null until loadSummary reaches the body lookup. The callbacks dereference it with !!, and
     * refresh is ignored while it is null.
     */
    private var graphConfig: GraphConfig? = null
    /**
     * Read from the UUid argument. It is checked against getCardGraphData and passed with every
     * presenter call.
     */
    private var uuid = ""
    /**
     * Body text of the help dialog; when it is empty the info menu item is hidden.
     */
    private var helpContent = ""
    private var hideCategory = false

    /**
     * Injection must come before attachView and loadSummary, which both use the injected fields.
     * rootView is assigned first because loadSummary looks up its views in it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_card_summary, container, false)
        activityComponent().inject(this)
        mPresenter.attachView(this)
        loadSummary()

        return rootView
    }

    /**
     * Draws into the vertical bar chart only; onGraphSelected shows that chart and hides the
     * others before calling. Each item becomes a bar at x equal to its index, and the same index
     * picks its label, so [A=5, B=8] gives bars at x=0 and x=1 labelled A and B. A null item makes
     * the !! throw before data is set; the catch prints the stack trace.
     */
    private fun showBarChart(graphsMetaData: DashboardGraphsMetaData?) {

        if (graphsMetaData != null)
            try {
                Timber.d("graphsMetaData  viewww  " + graphsMetaData.graph_data.size)

                val barEntries = ArrayList<BarEntry>()

                val labels = ArrayList<String>()

                for (i in 0 until graphsMetaData.graph_data.size) {

                    val values = graphsMetaData.graph_data[i]!!.values
                    barEntries.add(BarEntry(i.toFloat(), values))
                    labels.add(graphsMetaData.graph_data[i]!!.label)


                }


                val dataSet = BarDataSet(barEntries, "")
                dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)
                val data = BarData(dataSet)


                val mBarChart = rootView.findViewById<BarChart>(R.id.barChart)
                mBarChart.data = data
                val description = mBarChart.description
                description.isEnabled = false
                mBarChart.setDrawGridBackground(false)
                mBarChart.setDrawBarShadow(false)

                val xAxis = mBarChart.xAxis

                xAxis.position = XAxisPosition.BOTTOM

                xAxis.setDrawAxisLine(false)
                xAxis.setDrawGridLines(true)
                xAxis.setDrawLabels(true)
                // Granularity 1 keeps axis steps on whole indexes, so each label sits under its
                // own bar and none repeats between bars.
                xAxis.granularity = 1f
                xAxis.isEnabled = true
                xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                val leftAxis = mBarChart.axisLeft
                // Asks for about five labels without forcing the count. spaceTop leaves 20 percent
                // of the range above the tallest bar, and the minimum of 0 makes bars start from
                // zero.
                leftAxis.setLabelCount(5, false)
                leftAxis.spaceTop = 20f
                leftAxis.setDrawAxisLine(false)
                leftAxis.axisMinimum = 0f

                val rightAxis = mBarChart.axisRight
                rightAxis.setLabelCount(5, false)
                rightAxis.spaceTop = 20f
                rightAxis.setDrawAxisLine(false)
                rightAxis.axisMinimum = 0f
                // The right axis gets the same settings but is then disabled, so values are
                // labelled on the left only.
                rightAxis.isEnabled = false
                // Fit bars pads half a bar width at each end so the first and last bars are not
                // cut off. The Y animation runs for 700 ms.
                mBarChart.setFitBars(true)
                mBarChart.animateY(700)


            } catch (e: Exception) {
                e.printStackTrace()
            }

    }

    /**
     * Uses the same entries, labels and axis settings as showBarChart, drawn into the horizontal
     * chart. Unlike showBarChart, it switches the four chart views itself. In a horizontal bar
     * chart the index axis runs vertically and the bars grow sideways.
     */
    private fun showHorizontalBarChart(graphsMetaData: DashboardGraphsMetaData?) {

        if (graphsMetaData != null)
            try {
                Timber.d("graphsMetaData  viewww  " + graphsMetaData.graph_data.size)
                val barEntries = ArrayList<BarEntry>()

                val horizontalBarChart = rootView.findViewById<HorizontalBarChart>(R.id.horizontalChart)
                horizontalBarChart.visibility = View.VISIBLE
                val pieChart = rootView.findViewById<PieChart>(R.id.pieChart)
                pieChart.visibility = View.GONE
                val lineChart = rootView.findViewById<LineChart>(R.id.lineChart)
                lineChart.visibility = View.GONE
                val barChart = rootView.findViewById<BarChart>(R.id.barChart)
                barChart.visibility = View.GONE


                val labels = ArrayList<String>()

                for (i in 0 until graphsMetaData.graph_data.size) {

                    val values = graphsMetaData.graph_data[i]!!.values
                    barEntries.add(BarEntry(i.toFloat(), values))
                    labels.add(graphsMetaData.graph_data[i]!!.label)


                }


                val dataSet = BarDataSet(barEntries, "")
                dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)
                val data = BarData(dataSet)



                horizontalBarChart.data = data
                val description = horizontalBarChart.description
                description.isEnabled = false
                horizontalBarChart.setDrawGridBackground(false)
                horizontalBarChart.setDrawBarShadow(false)

                val xAxis = horizontalBarChart.xAxis

                xAxis.position = XAxisPosition.BOTTOM

                xAxis.setDrawAxisLine(false)
                xAxis.setDrawGridLines(true)
                xAxis.setDrawLabels(true)
                xAxis.granularity = 1f
                xAxis.isEnabled = true
                xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                val leftAxis = horizontalBarChart.axisLeft
                leftAxis.setLabelCount(5, false)
                leftAxis.spaceTop = 20f
                leftAxis.setDrawAxisLine(false)
                leftAxis.axisMinimum = 0f

                val rightAxis = horizontalBarChart.axisRight
                rightAxis.setLabelCount(5, false)
                rightAxis.spaceTop = 20f
                rightAxis.setDrawAxisLine(false)
                rightAxis.axisMinimum = 0f
                rightAxis.isEnabled = false
                horizontalBarChart.setFitBars(true)
                horizontalBarChart.animateY(700)


            } catch (e: Exception) {
                e.printStackTrace()
            }

    }


    /**
     * Builds one slice per item from its value and label. It has no try of its own, so a null item
     * throws to the caller. onGraphSelected, its only caller, catches it.
     */
    private fun showPieChart(graphsMetaData: DashboardGraphsMetaData?) {
        if (graphsMetaData != null) {
            Timber.d("graphsMetaData  viewww  " + graphsMetaData.graph_data.size)


            val entries = ArrayList<PieEntry>()

            val mPieChart = rootView.findViewById<PieChart>(R.id.pieChart)
            mPieChart.visibility = View.VISIBLE
            val lineChart = rootView.findViewById<LineChart>(R.id.lineChart)
            lineChart.visibility = View.GONE
            val barChart = rootView.findViewById<BarChart>(R.id.barChart)
            barChart.visibility = View.GONE
            val horizontalBarChart = rootView.findViewById<HorizontalBarChart>(R.id.horizontalChart)
            horizontalBarChart.visibility = View.GONE

            for (i in 0 until graphsMetaData.graph_data.size) {

                val values = graphsMetaData.graph_data[i]!!.values
                val label = graphsMetaData.graph_data[i]!!.label
                entries.add(PieEntry(values, "" + label))


            }

            val dataSet = PieDataSet(entries, "")
            dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)
            val data = PieData(dataSet)
            // With setUsePercentValues(true) below, each slice shows its share of the total, so
            // values 30 and 10 become 75 and 25. PercentFormatter adds the percent sign.
            data.setValueFormatter(PercentFormatter())



            mPieChart.data = data

            val description = mPieChart.description
            description.isEnabled = false
            // The hole is 52 percent of the radius, with a translucent ring out to 57 percent. The
            // 50 extra units on the right leave room for the vertical legend placed top right,
            // outside the chart.
            mPieChart.holeRadius = 52f
            mPieChart.setTransparentCircleRadius(57f)
            mPieChart.setCenterTextSize(9f)
            mPieChart.setUsePercentValues(true)
            mPieChart.setExtraOffsets(5f, 10f, 50f, 10f)
            val legend = mPieChart.legend
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            legend.orientation = Legend.LegendOrientation.VERTICAL
            legend.setDrawInside(false)
            legend.xEntrySpace = 0f
            legend.yEntrySpace = 0f

            mPieChart.animateY(900)

        }


    }


    /**
     * Builds one LineDataSet per series in graph_data, placing the i-th point at x = i. Labels
     * from all series are appended to one list, so the axis formatter maps index i to the first
     * series' i-th label. There is no try, so a null item or a short values list throws out of
     * this method.
     */
    private fun showLineChart(dashBoardLineGraphsMetaData: DashBoardLineGraphsMetaData?) {
        Timber.d("setData  dashBoardLineGraphsMetaData  $dashBoardLineGraphsMetaData")
        if (dashBoardLineGraphsMetaData != null) {

            Timber.d("dashBoardLineGraphsMetaData  viewww  " + dashBoardLineGraphsMetaData.graph_data.size)
            val lineDataSets = ArrayList<ILineDataSet>()
            val labels = ArrayList<String>()


            val mChart = rootView.findViewById<LineChart>(R.id.lineChart)
            mChart.visibility = View.VISIBLE
            val barChart = rootView.findViewById<BarChart>(R.id.barChart)
            barChart.visibility = View.GONE
            val pieChart = rootView.findViewById<PieChart>(R.id.pieChart)
            pieChart.visibility = View.GONE
            val horizontalBarChart = rootView.findViewById<HorizontalBarChart>(R.id.horizontalChart)
            horizontalBarChart.visibility = View.GONE

            for (j in 0 until dashBoardLineGraphsMetaData.graph_data.size) {
                val dataVals = ArrayList<Entry>()

                // Loops over the label count and reads values at the same index, so values must
                // have at least as many items as label.
                for (i in 0 until dashBoardLineGraphsMetaData.graph_data[j]!!.label.size) {

                    val values = dashBoardLineGraphsMetaData.graph_data[j]!!.values[i]!!.value.toFloat()
                    dataVals.add(Entry(i.toFloat(), values))
                    labels.add(dashBoardLineGraphsMetaData.graph_data[j]!!.label[i]!!.value)

                }


                // Every series gets the same legend name.
                val d = LineDataSet(dataVals, "Customized values")
                d.fillColor = R.color.colorPrimary
                d.fillAlpha = R.color.colorPrimaryDark
                lineDataSets.add(d)
            }

            val xAxis = mChart.xAxis

            xAxis.position = XAxisPosition.BOTTOM


            // LabelFormatter reads labels by truncated index. Granularity 1 keeps the requested
            // axis values on whole numbers.
            val formatter = LabelFormatter(labels)
            xAxis.granularity = 1f // minimum axis-step (interval) is 1


            xAxis.valueFormatter = formatter

            val yAxis: YAxis
            val yAxis1 = mChart.axisRight
            yAxis1.isEnabled = false
            yAxis = mChart.axisLeft
            yAxis.granularity = 1f // minimum axis-step (interval) is 1

            val mData = LineData(lineDataSets)


            mChart.data = mData
            mChart.animateX(2500)
            mChart.invalidate()
        }
    }

    /**
     * Builds a new note dialog each time it is opened. Any failure while building or showing it is
     * printed, and no dialog appears.
     */
    private fun showHelpDialog() {
        try {
            val callJobsApprovalDialog = Dialog(requireContext())

            try {
                // The no-title feature must be requested before setContentView, which is why it
                // comes first. A failure here is printed, and the build continues.
                callJobsApprovalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            callJobsApprovalDialog.setContentView(R.layout.dialog_card_info)

            val btnOk = callJobsApprovalDialog.findViewById<TextView>(R.id.btn_ok)

            val textView = callJobsApprovalDialog.findViewById<TextView>(R.id.text_title)
            textView.text = "Note"
            val txtMsg = callJobsApprovalDialog.findViewById<TextView>(R.id.txtMsg)
            txtMsg.text = helpContent



            // DismissListener holds only the dialog, so a tap on OK closes it. setCancelable lets
            // the back key close it too.
            btnOk.setOnClickListener(DismissListener(callJobsApprovalDialog))

            callJobsApprovalDialog.setCancelable(true)

            callJobsApprovalDialog.show()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nested rather than inner, so it keeps no reference to the fragment, only to the dialog it
     * closes.
     */
    class DismissListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(view: View) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * this is a class to format the x axis labels
     */
    private class LabelFormatter(private val l: ArrayList<String>) : IAxisValueFormatter {


        /**
         * value is cut to an Int, so 1.7 reads l[1]; a value outside the list's range throws.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return "" + l[value.toInt()]
        }
    }

    /**
     * Runs from onCreateView. The helpContent and UUid arguments must be present, since their !!
     * reads come before the try. Errors in the lookup below are logged and no presenter call is
     * made.
     */
    fun loadSummary() {
        val txtTitle = rootView.findViewById<RobotoRegularTextview>(R.id.txtTitle)
        txtTitle.text = "Hi, " + dataManager.username

        val txtDescription = rootView.findViewById<RobotoRegularTextview>(R.id.txtDescription)
        txtDescription.text = requireArguments().getString("graph_description", "")

        parentIndex = requireArguments().getInt("parentIndex")
        menuPosition = requireArguments().getInt("menuPosition")
        itemClickPosition = requireArguments().getInt("itemClickPosition")
        helpContent = requireArguments().getString("helpContent")!!
        uuid = requireArguments().getString("UUid")!!

        try {
            val dynamicHomeScreen = dataManager.dynamicHomeScreens[parentIndex]

            val homeScreenMenu = dynamicHomeScreen.menu[menuPosition]!!

            val homeScreenBody = homeScreenMenu.body[itemClickPosition]!!

            // copyFromRealm makes an unmanaged copy, so Gson can still read it after use closes
            // the Realm instance.
            val matchCondition = Realm.getDefaultInstance().use { it.copyFromRealm<MatchCondition>(homeScreenBody.data_provider.configuration.match_condition) }
            val matchConditionValues = Gson().toJson(matchCondition)

            graphConfig = homeScreenBody.graph_config
            // When nothing is stored for uuid, the getDashBoard call is made with graphId and the
            // match condition JSON; otherwise only uuid goes to the load call. The type test here
            // is case-sensitive, so only exactly "line" picks the line calls.
            if (dataManager.getCardGraphData(uuid) == null) {

                if (graphConfig!!.graph_type == "line") {

                    // Only graphId, the match condition JSON and uuid carry values; the other
                    // string arguments are passed empty.
                    mPresenter.getDashBoardLineGraphs("", "", "" + requireArguments().getInt("graphId"), "",
                            matchConditionValues, uuid)
                } else {
                    mPresenter.getDashBoardGraphs("", "", "" + requireArguments().getInt("graphId"), "",
                            matchConditionValues, uuid)
                }

            } else {
                if (graphConfig!!.graph_type == "line") {
                    mPresenter.loadLineGraphs(uuid)
                } else {
                    mPresenter.loadSummaryGraphs(uuid)

                }

            }
        } catch (e: Exception) {
            Timber.e(e)
        }


    }

    /**
     * Draws only when the config type is line, ignoring case. graphConfig must already be set, or
     * the !! throws, since no try wraps this method.
     */
    override fun onLineGraphSelected(dashBoardLineGraphsMetaData: DashBoardLineGraphsMetaData?) {
        if (graphConfig!!.graph_type.equals("line", ignoreCase = true)) {

            showLineChart(dashBoardLineGraphsMetaData)

        }
    }

    /**
     * Icons are tinted with the theme's primary colour, and the info item shows only when there is
     * help text.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val cardIcon = MaterialMenuInflater.with(requireContext())
        cardIcon.setDefaultColor(modifyThemeColour.primaryColorInt)
        cardIcon.inflate(R.menu.menu_card_view, menu)
        infoItem = menu.findItem(R.id.info)
        refreshItem = menu.findItem(R.id.refresh)
        infoItem!!.isVisible = helpContent.isNotEmpty()
        categoryItem = menu.findItem(R.id.category)
        categoryItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // The title is wrapped in an HTML font tag so it takes the theme's primary colour.
        categoryItem!!.title = Html.fromHtml("<font color='" + modifyThemeColour.primaryColor + "'>" + "Category" + "</font>")
        if (hideCategory)
            categoryItem!!.isVisible = false

        // Hides the category item in every case.
        categoryItem!!.isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Refresh asks the server again, whether or not data is cached for uuid, once loadSummary has
     * read the graph config; without one it does nothing. It repeats the
     * lookup from loadSummary but without a try, so a bad index throws here. The result comes from
     * super, so this method does not mark the click as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            showHelpDialog()
        } else if (item.itemId == R.id.refresh && graphConfig != null) {


            val dynamicHomeScreen = dataManager.dynamicHomeScreens[parentIndex]

            val homeScreenMenu = dynamicHomeScreen.menu[menuPosition]!!

            val homeScreenBody = homeScreenMenu.body[itemClickPosition]!!

            val matchCondition = Realm.getDefaultInstance().use { it.copyFromRealm<MatchCondition>(homeScreenBody.data_provider.configuration.match_condition) }
            val matchConditionValues = Gson().toJson(matchCondition)

            if (graphConfig!!.graph_type == "line") {

                mPresenter.getDashBoardLineGraphs("", "", "" + requireArguments().getInt("graphId"), "",
                        matchConditionValues, uuid)
            } else {
                mPresenter.getDashBoardGraphs("", "", "" + requireArguments().getInt("graphId"), "",
                        matchConditionValues, uuid)
            }
        }


        return super.onOptionsItemSelected(item)
    }


    /**
     * hideLoading runs first so the loading state ends even when no data came back. Types are
     * matched ignoring case. "line" is left to onLineGraphSelected, and "vertical_bar" switches
     * the views here, then calls showBarChart. "pie" and "bar" call methods that switch the views
     * themselves, and any other type falls back to a pie chart. Any exception, including a null
     * graphConfig, is printed.
     */
    override fun onGraphSelected(graphsMetaData: DashboardGraphsMetaData?) {
        try {
            hideLoading()
            if (graphsMetaData == null) {
                Timber.d("graphsMetaData onSuccess null ")
            } else {
                Timber.d("graphsMetaData onSuccess " + graphsMetaData.graph_data.size)

                if (graphConfig!!.graph_type.equals("line", ignoreCase = true)) {

                    // line graphs are drawn in onLineGraphSelected

                } else if (graphConfig!!.graph_type.equals("vertical_bar", ignoreCase = true)) {
                    val lineChart = rootView.findViewById<LineChart>(R.id.lineChart)
                    lineChart.visibility = View.GONE
                    val barChart = rootView.findViewById<BarChart>(R.id.barChart)
                    barChart.visibility = View.VISIBLE
                    val pieChart = rootView.findViewById<PieChart>(R.id.pieChart)
                    pieChart.visibility = View.GONE
                    val horizontalBarChart = rootView.findViewById<HorizontalBarChart>(R.id.horizontalChart)
                    horizontalBarChart.visibility = View.GONE
                    showBarChart(graphsMetaData)

                } else if (graphConfig!!.graph_type.equals("pie", ignoreCase = true)) {
                    showPieChart(graphsMetaData)
                } else if (graphConfig!!.graph_type.equals("bar", ignoreCase = true)) {
                    showHorizontalBarChart(graphsMetaData)
                } else {
                    val pieChart = rootView.findViewById<PieChart>(R.id.pieChart)
                    pieChart.visibility = View.VISIBLE
                    val lineChart = rootView.findViewById<LineChart>(R.id.lineChart)
                    lineChart.visibility = View.GONE
                    val barChart = rootView.findViewById<BarChart>(R.id.barChart)
                    barChart.visibility = View.GONE
                    val horizontalBarChart = rootView.findViewById<HorizontalBarChart>(R.id.horizontalChart)
                    horizontalBarChart.visibility = View.GONE

                    showPieChart(graphsMetaData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * The ?. call skips the clear while viewCache is null.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache is cleared after super has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
