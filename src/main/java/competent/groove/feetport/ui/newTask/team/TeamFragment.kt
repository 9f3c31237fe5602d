/*
 * Hosts a tab bar and ViewPager holding one page of team tasks per allowed form state.
 * onCreateView injects dependencies, registers this fragment as the presenter's FormStateView,
 * tints the tabs and calls setupTabs. setupTabs links tabs to pager and requests the allowed
 * states for the stored form id; showFormStates then hands them to populatePages, which fills the
 * pager. Turning pages refreshes the page being left and resets the one shown, and the chosen
 * index is kept in a companion field so a rebuilt pager reopens it. Selection-mode changes from
 * the pages swap the tab colours and are forwarded to the host activity.
 */
package competent.groove.feetport.ui.newTask.team

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.FormStateSettings
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter
import competent.groove.feetport.ui.newTask.TaskStageListActivity
import competent.groove.feetport.ui.newTask.all.AllNewTaskDataFragment
import competent.groove.feetport.ui.newTask.me.MeDataFragment
import competent.groove.feetport.ui.newTask.me.MeFragment
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter
import competent.groove.feetport.ui.newTask.stage.FormStateView
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class TeamFragment : BaseFragment(), FormStateView, MeDataFragment.MultiSelectionListener {
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    @Inject
    lateinit var taskPresenter: TaskStageMvpPresenter

    lateinit var view_: View
    lateinit var adapter: TabPagerAdapter
    lateinit var listener: MeFragment.Listener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only a TaskStageListActivity host assigns listener; with any other host the failed
            // cast is swallowed, and setSelectionMode then fails on the uninitialized property.
            listener = context as TaskStageListActivity
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view_ = inflater.inflate(R.layout.fragment_team, container, false)
        activityComponent().inject(this)
        // Must run before setupTabs, whose state request is answered through this fragment's
        // showFormStates.
        taskPresenter.attachView(this)
        try {
            modifyThemeColour.applyTabColors(view_.findViewById(R.id.tabLayout))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            setupTabs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view_
    }

    /**
     * Every page gets an identical filter: tasks module, only_my_team true, empty names and an
     * empty filter_list; pages differ only in the stateId passed to their constructor.
     */
    private fun buildTaskFilterJson(): String {
        val jsonData = JSONObject()
        jsonData.put("name", "")
        jsonData.put("module", "tasks")
        jsonData.put("only_my_team", true)
        jsonData.put("cannonical_name", "")
        jsonData.put("filter_list", JSONArray())
        return jsonData.toString()
    }

    override fun reloadTasks() {}

    fun setupTabs() {
        view_.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
            view_.findViewById<ViewPager>(R.id.viewpager)
        )
        view_.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view_.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(
                    tab.getPosition()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The form id is read from preferences each time the tabs are set up, so the states match
        // whatever form is stored now.
        val formId = prefsDataManager.formId
        taskPresenter.loadAllowedStates(formId)
    }

    fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    override fun showFormStates(stageList: List<FormStateSettings>) {
        populatePages(stageList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Each page receives this fragment as its MultiSelectionListener; entering selection mode
     * darkens the tabs, leaving restores them, and both cases notify the activity.
     */
    override fun setSelectionMode(selectionMode: Boolean) {
        if (selectionMode) {
            modifyThemeColour.applyDarkerTabColors(view_.findViewById(R.id.tabLayout))
        } else {
            modifyThemeColour.applyTabColors(view_.findViewById(R.id.tabLayout))
        }
        listener.onThemeChanged(selectionMode)
    }

    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Example: for states "3", "x", "5" the "x" entry fails toInt, is caught and skipped, so only
     * two tabs are built and later tab indexes shift down by one.
     */
    fun populatePages(list: List<FormStateSettings>) {
        val fm = getChildFragmentManager()
        adapter = TabPagerAdapter(fm)
        val n = list.size
        for (i in 0 until n) {
            try {
                val stateId = list[i].state.toInt()
                val meData: Fragment = AllNewTaskDataFragment(stateId, this)
                val bundle = Bundle()
                bundle.putString("data", buildTaskFilterJson())
                meData.setArguments(bundle)
                adapter.addFragment(meData, list[i].state_label, "")
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view_.findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        view_.findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Starts at 0 whatever page is restored, so the jump to selectedPage below, for
            // example to 2, refreshes page 0, resets page 2 and moves currentPage to 2.
            private var currentPage = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Every page must implement Refreshable, or these casts throw.
                val prevFragment = adapter.getFragment(currentPage) as Refreshable
                prevFragment.refresh()
                val fragment = adapter.getFragment(position) as Refreshable
                fragment.reset()
                currentPage = position
                Timber.d("onPageSelected")
                setSelectedPage(position)
            }
        })
        // Keeps one page on each side of the current one alive, so neighbouring pages are not
        // rebuilt on every swipe.
        view_.findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 1
        // The listener is already attached, so this restore goes through onPageSelected; ViewPager
        // clamps an index beyond the last page to the last page.
        view_.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(selectedPage, true)
    }

    companion object {
        /**
         * Shared by every TeamFragment instance, so the remembered page outlives the fragment that
         * set it.
         */
        private var selectedPage = 0
        fun setSelectedPage(selectedPage: Int) {
            this.selectedPage = selectedPage
        }
    }
}
