/*
 * Shows search results as tabs, one per allowed form state. onCreate injects dependencies,
 * attaches this view to the task presenter and themes the toolbar and tabs. It then calls
 * initViews, which stores the "data" extra in the companion's searchData and asks the presenter
 * for the states allowed for prefsDataManager.formId. The showFormStates view callback then builds
 * one SearchAllDataFragment per state, and each fragment gets searchData as its "data" argument.
 * Selection mode switches the toolbar and tab colours between darkened and normal.
 */
package competent.groove.feetport.ui.newTask.search

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.FormStateSettings
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter
import competent.groove.feetport.ui.newTask.me.MeDataFragment
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter
import competent.groove.feetport.ui.newTask.stage.FormStateView
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class SearchTaskActivity : BaseActivity(), SearchView.OnQueryTextListener, FormStateView, MeDataFragment.MultiSelectionListener {

    lateinit var adapter: TabPagerAdapter
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    /**
     * Becomes true once onQueryTextChange sees a non-empty query and is never set back to false
     * here.
     */
    private var hasQuery: Boolean = false
    @Inject
    lateinit var prefsDataManager: PrefsDataManager
    @Inject
    lateinit var taskPresenter: TaskStageMvpPresenter

    init {
        JSONArray()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_task)
        // Must run before attachView and before any use of modifyThemeColour, because these
        // lateinit properties throw until they are injected.
        activityComponent().inject(this)
        taskPresenter.attachView(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The action bar cannot be null here because setSupportActionBar has just been given the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Each styling or setup step has its own try, so a failure in one still lets the later
        // steps run and the screen still opens.
        try {
            modifyThemeColour.applyTabColors(findViewById(R.id.tabLayout))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            modifyThemeColour.setupToolbarColors(this, toolbar)
            modifyThemeColour.applySystemBarColors(this)
            // Throws if the toolbar has no navigation icon, and the catch below then swallows the
            // error.
            toolbar.navigationIcon!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        supportActionBar!!.setTitle(intent.getStringExtra("title"))
    }


    override fun showFormStates(stageList: List<FormStateSettings>) {

        setupFragments(stageList)
    }

    /**
     * True darkens the tabs and toolbar. False restores the normal colours and the title.
     */
    override fun setSelectionMode(selectionMode: Boolean) {
        if (selectionMode) {
            modifyThemeColour.applyDarkerTabColors(findViewById(R.id.tabLayout))
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            modifyThemeColour.setupToolbarDarkenedColors(this, toolbar)
        } else {

            modifyThemeColour.applyTabColors(findViewById(R.id.tabLayout))
            // Restores the "title" extra used in onCreate.
            supportActionBar!!.setTitle(intent.getStringExtra("title"))
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            modifyThemeColour.setupToolbarColors(this, toolbar)

        }

    }

    fun initViews() {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // Links the tabs to the pager. The listener below also moves the pager explicitly when a
        // tab is picked.
        tabLayout.setupWithViewPager(findViewById(R.id.viewpager))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<ViewPager>(R.id.viewpager).currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Throws if the "data" extra is missing. onCreate's catch then swallows it, so the states
        // are never loaded and no tabs appear. searchData lives in the companion, so every
        // instance shares it.
        searchData = intent.getStringExtra("data")!!
        // The adapter is created only later, in setupFragments.
        taskPresenter.loadAllowedStates(prefsDataManager.formId)





    }

    fun setupFragments(list: List<FormStateSettings>) {
        val childFragmentManager = supportFragmentManager
        adapter = TabPagerAdapter(childFragmentManager)


        // A state that is not numeric, such as "x", throws NumberFormatException in parseInt and
        // is skipped. For states "1", "x", "3", only two tabs are built, each labelled with its
        // state_label.
        for (i in list.indices) {
            try {


                val stateId: String = list[i].state



                val stateInt:Int =
                        Integer.parseInt(stateId)
                // The fragment receives the parsed state number and this activity.
                val stateFragment: Fragment = SearchAllDataFragment(stateInt, this)
                val parArgs = Bundle()
                parArgs.putString("data", searchData)
                stateFragment.arguments = parArgs


                adapter.addFragment(
                        stateFragment, list[i].state_label,"")

            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The adapter is attached only after every fragment has been added to it.
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Starts at 0 to match the pager's first page.
            private var previousPosition = 0
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Every page must implement Refreshable or these casts throw. The page being
            // left is refreshed and the new page is reset.
            override fun onPageSelected(p: Int) {
                (adapter.getItem(previousPosition) as Refreshable).refresh()
                (adapter.getItem(p) as Refreshable).reset()
                previousPosition = p
                Timber.d("onPageSelected")
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        // Keeps one page on each side of the current page alive.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit=1


    }

    override fun reloadTasks() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up button closes the screen, and the item is still passed on to super.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onQueryTextChange(query: String?): Boolean {
        Timber.d("search onQueryTextChange  $query")

        // Throws if the query is null.
        if (query!!.length > 0) {
            hasQuery = true
        }
        // Returning false leaves the default handling to the SearchView.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }

    companion object {

        /**
         * Companion state outlives any single activity and is overwritten each time initViews
         * runs.
         */
        private var searchData = ""
        private var searchTitle = ""
        /**
         * A constant that is always true.
         */
        val isEnabled: Boolean = true

        fun getData(): String {
            return searchData
        }

        fun setData(data: String) {
            searchData = data
        }

        fun getTitle(): String {
            return searchTitle
        }

        fun setTitle(title: String) {
            searchTitle = title
        }


    }

}
