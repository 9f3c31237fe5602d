/*
 * Hosts a card screen with a themed toolbar, a two-tab bottom bar that swaps a summary or a
 * detailed fragment into one container, and a right-side filter drawer. onCreate reads the "data"
 * JSON string, "isGraphData" and "graphId" from the intent, then builds the bottom bar, whose
 * listener creates a new fragment on each tab selection. The detailed fragment reports its filters
 * through onFiltersChanged, which builds the FilterAdapter that the apply and reset buttons later
 * read or replace. Apply merges the adapter's selections into a fresh parse of the intent JSON and
 * passes the result to the detailed fragment, but only while the second tab is current.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.dynamicHomeScreen.Filter
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.homeBuilder.adapter.FilterAdapter
import competent.groove.feetport.utils.fonts.RobotoMediumButton
import competent.groove.feetport.utils.fonts.RobotoMediumTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class CardView2Activity : BaseActivity(), CardDetailedFragment.FilterListener {
    /**
     * Stays null until onFiltersChanged assigns it, and the apply handler dereferences it with !!,
     * so filters must have been reported before apply is tapped.
     */
    var filterAdapter: FilterAdapter?=null
    /**
     * Set only by onFiltersChanged; reset reuses it to rebuild the adapter.
     */
    private var filterArray:JSONArray?=null

    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour


    /**
     * Taken from the "graphId" extra, defaulting to 0, and put into the summary fragment's
     * arguments.
     */
    var graphId=0
        private set
    /**
     * Replaced by a new instance each time tab 1 is selected; apply and reset call into it only
     * while tab 1 is current.
     */
    var detailedFragment: CardDetailedFragment?=null
    private var jsonData = ""
    fun getThemeColour():ModifyThemeColour{
        return modifyThemeColour
    }
    /**
     * Returns the unmodified intent string, not the object apply builds with the merged
     * selections.
     */
    fun getJsonData():String{
        return jsonData
    }



    fun getFilterArray():JSONArray?{
        return  filterArray
    }
    /**
     * Tabs are added in the order Summary then Detailed, which gives the positions 0 and 1 that
     * onTabSelected maps to fragments. If clearAll throws, the method returns and no tabs or
     * listener are set up.
     */
    private fun setUpBottomNavigation(){
        val bottomNavigationBar=findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)
        try {
            bottomNavigationBar.clearAll()
        }catch (e:Exception){
            e.printStackTrace()
            return
        }

        try {
            bottomNavigationBar.addItem(BottomNavigationItem(R.drawable.ic_outline_library_books_24, "Summary").apply { setActiveColor(modifyThemeColour.primaryDarkColorInt); setInActiveColor(modifyThemeColour.primaryDarkColorTranslucent) })
            bottomNavigationBar.addItem(BottomNavigationItem(R.drawable.ic_feed, "Detailed").apply { setActiveColor(modifyThemeColour.primaryDarkColorInt); setInActiveColor(modifyThemeColour.primaryDarkColorTranslucent) })
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }


        try {
            bottomNavigationBar.setFirstSelectedPosition(0)
            bottomNavigationBar.initialise()
            bottomNavigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                    override fun onTabSelected(position: Int) {
                        // Any position other than 0 or 1 leaves fragment null; showFragment then
                        // throws on its !! and the catch below logs it.
                        var fragment: Fragment? = null
                        try {
                            when (position) {
                                0 -> {
                                    fragment = CardSummaryFragment()

                                    // putAll runs after putInt, so a "graphId" intent extra
                                    // overwrites the value put here; both come from the same
                                    // extra, so the number does not change.
                                    val bundle = Bundle()
                                    bundle.putInt("graphId", graphId)
                                    bundle.putAll(intent.extras)
                                    fragment.setArguments(bundle)
                                }
                                1 -> {
                                    // Kept in detailedFragment so the filter drawer's buttons can
                                    // reach the fragment that is showing.
                                    detailedFragment= CardDetailedFragment()
                                    fragment = detailedFragment
                                   fragment?.setArguments(intent.extras)
                                }
                            }

                            showFragment(fragment)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onTabUnselected(position: Int) {
                    }

                    override fun onTabReselected(position: Int) {
                    }
                })

            // When isGraphData is false, onCreate has hidden the bar, so the detailed tab is the
            // only view the user gets.
            if (intent.getBooleanExtra("isGraphData", false)) {
                bottomNavigationBar.selectTab(0)
            } else {
                bottomNavigationBar.selectTab(1)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

     /**
      * replace removes whatever is in the container first, so only one fragment is shown at a
      * time. A null argument throws on the !!.
      */
     fun showFragment(fragment: Fragment?) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerCardView, fragment!!)
        fragmentTransaction.commit()
    }

    /**
     * Holds the arrayList passed to onFiltersChanged; reset rebuilds the adapter from this stored
     * list.
     */
    var filters: List<Filter> = ArrayList()
        private set
    /**
     * Inside this method the filters parameter shadows the property, so the adapter is built from
     * the parameter while this.filters stores arrayList.
     */
    override fun onFiltersChanged(
        filters: List<Filter>,
        filterArray: JSONArray?,
        arrayList: List<Filter>
    ) {
        this.filters=arrayList
        this.filterArray=filterArray
        filterAdapter= FilterAdapter(this, filters, filterArray,modifyThemeColour)
        findViewById<RecyclerView>(R.id.rcyFilter).adapter = filterAdapter
        modifyThemeColour.setupToolbarColors(this, findViewById<Toolbar>(R.id.filterToolbar))

        findViewById<RobotoMediumTextview>(R.id.txtFilterTitle).setTextColor(modifyThemeColour.primaryColorInt)
        findViewById<RobotoMediumTextview>(R.id.txtResetFilter).setTextColor(modifyThemeColour.primaryColorInt)
        findViewById<ImageView>(R.id.imgCloseFilter).setColorFilter(modifyThemeColour.primaryColorInt)
        findViewById<RobotoMediumButton>(R.id.btnApplyFilter).setBackgroundColor(modifyThemeColour.primaryColorInt)
        findViewById<RobotoMediumButton>(R.id.btnApplyFilter).setTextColor(modifyThemeColour.primaryDarkColorInt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_view2)
        // Injection has to happen before any use of modifyThemeColour below, since reading a
        // lateinit property before assignment throws.
        activityComponent().inject(this)
        // A failure at any step, such as a missing toolbar or navigation icon, skips the remaining
        // toolbar setup, including the arrow tint.
        try {
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(intent.getStringExtra("title"))


            val arrow = findViewById<Toolbar>(R.id.toolbar).navigationIcon!!
            arrow.setColorFilter(modifyThemeColour.primaryColorInt, PorterDuff.Mode.SRC_ATOP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        modifyThemeColour.setupToolbarColors(this, findViewById<Toolbar>(R.id.toolbar))
        modifyThemeColour.applySystemBarColors(this)

        // The "data" extra is required; without it !! throws before the bottom bar is built.
        jsonData = intent.getStringExtra("data")!!
        val isGraphData = intent.getBooleanExtra("isGraphData", false)
        graphId = intent.getIntExtra("graphId", 0)

        if (isGraphData) {
            findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).visibility = View.VISIBLE
        } else {
            findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).visibility = View.GONE
        }
        setUpBottomNavigation()

        findViewById<ImageView>(R.id.imgCloseFilter).setOnClickListener {
            if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT)) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.RIGHT)
            }

        }
        findViewById<RobotoMediumButton>(R.id.btnApplyFilter).setOnClickListener {

            if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT)) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.RIGHT)
            }

            // A list per filter of the selected values, indexed in the same order as the JSON
            // "filter" entries.
            val selectedData = filterAdapter!!.filterSelections

            // Each filter's selections become one JSONArray. For example, with two filters where
            // the first has two picks and the second has none, the result is a JSONArray of two
            // values followed by an empty one.
            val listArray = ArrayList<Any>()
            for (i in selectedData.indices) {
                val jsonArray = JSONArray()
                for (j in selectedData[i].indices) {
                    jsonArray.put(selectedData[i][j])

                }
                listArray.add(jsonArray)
            }
           // Parsing starts from jsonData each time, so values applied earlier are not carried
           // over unless they are selected again. If parsing fails, jsonObject stays null and that
           // null is still passed on.
           var jsonObject: JSONObject? = null
           try {
               jsonObject = JSONObject(jsonData)
               val filterArray: JSONArray = jsonObject.getJSONArray("filter")

               // Copy each filter's selected values into the matching "filter" entry
               if (filterArray.length() > 0) {
                   for (i in 0 until filterArray.length()) {
                       val filterObjectVal = filterArray.getJSONObject(i)

                       // listArray[i] expects one selection list per "filter" entry. An empty
                       // selection keeps whatever "value" the entry already has in the original
                       // data.
                       if ((listArray[i] as JSONArray).length() > 0) {
                           filterObjectVal.put("value", listArray[i])
                       }
                   }
               }

           }catch (e:JSONException){
               e.printStackTrace()
           }

            // The merged object reaches only the detailed fragment, and only while tab 1 is
            // selected; on the summary tab the merge is discarded.
            if(findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).currentSelectedPosition==1)
                detailedFragment?.loadData(jsonObject,false)



        }
        findViewById<RobotoMediumTextview>(R.id.txtResetFilter).setOnClickListener {

            if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT)) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.RIGHT)
            }
            try {
               val jsonObject= JSONObject(jsonData)
            }catch (e:JSONException){
                e.printStackTrace()
            }
            // A new adapter built from the stored filters and filterArray drops all current
            // selections. jsonData is not touched, so the next apply starts from the original data
            // again.
            filterAdapter = FilterAdapter(this, filters, filterArray,getThemeColour())
            findViewById<RecyclerView>(R.id.rcyFilter).adapter = filterAdapter
            if( findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).currentSelectedPosition==1)
                detailedFragment?.setupContentView()


        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish closes the screen, and super still handles the item afterward.
        if (item.itemId == android.R.id.home) {
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the detailed fragment's filter button; opens the drawer that onFiltersChanged has
     * filled.
     */
    override fun onFilterButtonClicked() {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.RIGHT)
    }

}
