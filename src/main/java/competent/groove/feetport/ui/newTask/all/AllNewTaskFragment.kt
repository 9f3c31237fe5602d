/*
 * Shows one tab per allowed form state of the current form, each tab backed by an
 * AllNewTaskDataFragment. onCreateView inflates the layout, injects dependencies, attaches this
 * view to the presenter and calls setupTabs. setupTabs links the tabs to the pager and asks the
 * presenter for states using the form id from preferences. The states come back through
 * showFormStates, which builds the pager in setupStages. The last chosen tab index is kept in the
 * companion object, so every instance shares it.
 */
package competent.groove.feetport.ui.newTask.all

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
import competent.groove.feetport.ui.newTask.me.MeDataFragment
import competent.groove.feetport.ui.newTask.me.MeFragment
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter
import competent.groove.feetport.ui.newTask.stage.FormStateView
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class AllNewTaskFragment : BaseFragment(), MeDataFragment.MultiSelectionListener, FormStateView {


    /**
     * Assigned in onAttach only when the host is TaskStageListActivity; reading it before
     * assignment throws.
     */
    lateinit var listener: MeFragment.Listener

    @Inject
    lateinit var taskPresenter: TaskStageMvpPresenter

    lateinit var view_: View
    lateinit var adapter: TabPagerAdapter

    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour


    companion object {
        /**
         * Static, so it outlives this fragment and restores the tab after the view is rebuilt; 0
         * is the first tab.
         */
        private var savedTabIndex = 0

        fun rememberTab(index: Int) {
            savedTabIndex = index
        }
    }

    /**
     * Every tab gets identical arguments: module "tasks", empty name and cannonical_name, and an
     * empty filter_list.
     */
    private fun buildFilterJson(): String {
        val jsonData = JSONObject()
        jsonData.put("name", "")
        jsonData.put("module", "tasks")
        jsonData.put("cannonical_name", "")
        jsonData.put("filter_list", JSONArray())
        return jsonData.toString()
    }

    fun setupTabs() {
        view_.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(
            view_.findViewById(R.id.viewpager)
        )
        // Selecting a tab also moves the pager and records the index for the next setupStages
        // call.
        view_.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view_.findViewById<ViewPager>(R.id.viewpager).currentItem = tab.getPosition()
                rememberTab(tab.getPosition())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val formId = prefsDataManager.formId
        // The result is delivered through showFormStates, which then runs setupStages.
        taskPresenter.loadAllowedStates(formId)

    }

    fun setupStages(list: List<FormStateSettings>) {
        // A fresh adapter on each call, built on the child fragment manager so this fragment owns
        // the tab fragments.
        adapter = TabPagerAdapter(getChildFragmentManager())
        for (i in list.indices) {
            try {
                // state must be an integer; otherwise the exception is caught and that stage gets
                // no tab, so states "3", "x", "5" yield two tabs.
                val id = Integer.parseInt(list[i].state)
                val fragment = AllNewTaskDataFragment(id, this)
                Bundle().also { args ->
                    args.putString("data", buildFilterJson())
                    fragment.setArguments(args)
                }
                adapter.addFragment(fragment, list[i].state_label, "")
            } catch (e: Exception) { e.printStackTrace() }
        }
        view_.findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        view_.findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The page being left, starting at 0 to match the pager's initial page.
            private var currentPosition = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The page being left is refreshed and the new one reset, so both adapter items must
            // implement Refreshable or the cast throws.
            override fun onPageSelected(position: Int) {
                (adapter.getItem(currentPosition) as Refreshable).refresh()
                listener.onPageChanged()
                (adapter.getItem(position) as Refreshable).reset()
                currentPosition = position
                Timber.d("onPageSelected")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Keeps one neighbouring page alive on each side.
        view_.findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 1
        // Reopens the saved tab; ViewPager clamps an index past the last page.
        view_.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(savedTabIndex, true)
    }

    override fun setSelectionMode(isSelecting: Boolean) {
        if (isSelecting) {
            // Darker tab colors mark multi-select mode; the activity is told through
            // onThemeChanged either way.
            modifyThemeColour.applyDarkerTabColors(view_.findViewById(R.id.tabs))
        } else {
            modifyThemeColour.applyTabColors(view_.findViewById(R.id.tabs))
        }
        listener.onThemeChanged(isSelecting)
    }

    override fun reloadTasks() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host of another type fails the cast silently and leaves listener unassigned.
            listener = context as TaskStageListActivity
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view_ = inflater.inflate(R.layout.fragment_all_new_task, container, false)
        // Injection must come before the presenter and theme fields are touched below.
        activityComponent().inject(this)
        taskPresenter.attachView(this)
        try {
            modifyThemeColour.applyTabColors(view_.findViewById(R.id.tabs))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Failures are only printed, so the view is still returned, possibly without tabs.
            setupTabs()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view_
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showFormStates(stageList: List<FormStateSettings>) {
        setupStages(stageList)
    }

}
