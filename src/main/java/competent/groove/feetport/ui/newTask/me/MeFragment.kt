/*
 * Shows task stages as swipeable tabs and fills an "active task" card above them. onCreateView
 * inflates the layout, injects dependencies, attaches this fragment to the presenter and asks it
 * for the allowed states of the stored form id. The presenter answers through showFormStates,
 * which builds one MeDataFragment per state. reloadTasks fills the card from the presenter's task
 * metadata and priority columns. The current tab position is kept in a companion field shared by
 * every instance, and each page change writes that page's state number through
 * prefsDataManager.setRetryCount.
 */
package competent.groove.feetport.ui.newTask.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormStateSettings
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.newTask.TaskStageListActivity
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter
import competent.groove.feetport.ui.newTask.stage.FormStateView
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.FormMediaCounts
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import timber.log.Timber

class MeFragment : BaseFragment(), FormStateView, MeDataFragment.MultiSelectionListener {
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var formData: FormData

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    /**
     * Assigned only in onCreateView. Every other method reads it, so a callback that arrives
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    @Inject
    lateinit var taskPresenter: TaskStageMvpPresenter

    lateinit var adapter: TabPagerAdapter

    /**
     * Set only in onAttach, and only when the host is a TaskStageListActivity. With any other host
     * it stays unset, and setSelectionMode or onPageSelected will throw when they call it.
     */
    lateinit var listener: Listener

    /**
     * Lets the host react when this fragment changes the tab colours or the visible page.
     */
    interface Listener {
        fun onThemeChanged(selectionMode: Boolean)
        fun onPageChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_me, container, false)
        // Must run before attachView and before modifyThemeColour is used, because both read
        // lateinit fields that this call fills.
        activityComponent().inject(this)
        // The view is attached before setupTabLayout because loadAllowedStates may call
        // showFormStates back on this fragment.
        taskPresenter.attachView(this)
        // A failure while colouring the tabs is only logged, so the fragment still returns its
        // view.
        try {
            modifyThemeColour.applyTabColors(rootView.findViewById(R.id.tabLayout))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            setupTabLayout()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return rootView
    }

    fun setupTabLayout() {
        // The TabLayout follows the pager's adapter, so the tabs only appear once setupStagePager
        // assigns one.
        rootView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewpager))
        rootView.findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val viewPager = rootView.findViewById<ViewPager>(R.id.viewpager)
                    viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
        // Starts the async-or-direct path that ends in showFormStates, with the state list for the
        // form id stored in preferences.
        taskPresenter.loadAllowedStates(prefsDataManager.formId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // For any other host the cast throws ClassCastException. It is swallowed, which leaves
            // listener uninitialized.
            listener = context as TaskStageListActivity
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * In selection mode the tabs get darker colours, otherwise the normal ones. The host is told
     * either way.
     */
    override fun setSelectionMode(showSelectionMode: Boolean) {
        if (showSelectionMode) {
            modifyThemeColour.applyDarkerTabColors(rootView.findViewById(R.id.tabLayout))
        } else {
            modifyThemeColour.applyTabColors(rootView.findViewById(R.id.tabLayout))
        }
        listener.onThemeChanged(showSelectionMode)
    }

    override fun showFormStates(stageList: List<FormStateSettings>) {
        Timber.d("Stage list size " + stageList.size)
        setupStagePager(stageList)
    }

    override fun reloadTasks() {
        updateActiveTask()
    }

    /**
     * Builds a new TabPagerAdapter from the list, with one MeDataFragment per state. Each state
     * string is parsed to an Int. A non-numeric state throws NumberFormatException, is logged, and
     * gets no tab.
     */
    fun setupStagePager(stateList: List<FormStateSettings>) {
        // childFragmentManager nests the pages inside this fragment, so their lifecycle follows
        // this fragment's.
        adapter = TabPagerAdapter(childFragmentManager)
        for (i in stateList.indices) {
            try {
                val state = stateList[i].state.toInt()
                val meDataFragment = MeDataFragment(state, this)
                adapter.addFragment(meDataFragment, stateList[i].state_label, "")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        val viewPager = rootView.findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Holds the page that was selected before; it starts at 0, the first page.
            private var previousPosition = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Restores the normal tab colours and notifies the host. It then calls refresh on the
            // page being left and reset on the page being entered. Pages must implement
            // Refreshable or the casts throw. Example: moving from page 0 to page 2 refreshes page
            // 0, resets page 2 and sets previousPosition to 2.
            override fun onPageSelected(position: Int) {
                modifyThemeColour.applyTabColors(rootView.findViewById(R.id.tabLayout))
                listener.onPageChanged()
                (adapter.getItem(previousPosition) as Refreshable).refresh()
                (adapter.getItem(position) as Refreshable).reset()
                previousPosition = position
                Timber.d("onPageSelected")
                // Saved in the companion, so a rebuilt fragment opens on the same tab while the
                // process lives.
                setLastSelectedTab(position)
                // Uses position to index stateList directly, which assumes one tab for each entry
                // of the list.
                prefsDataManager.setRetryCount(stateList[position].state.toInt())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
        // A selected index of 0 from the presenter means "restore the last tab". Any other index
        // takes precedence and is used as given.
        if (taskPresenter.getSelectedStateIndex() == 0) {
            // lastSelectedTab is shared, so it may come from a longer list. Example: a saved value
            // of 4 with three states is out of range and resets to 0.
            if (lastSelectedTab !in stateList.indices) lastSelectedTab = 0
            viewPager.setCurrentItem(lastSelectedTab, true)
            prefsDataManager.setRetryCount(stateList[lastSelectedTab].state.toInt())
        } else {
            viewPager.setCurrentItem(taskPresenter.getSelectedStateIndex(), true)
            prefsDataManager.setRetryCount(stateList[taskPresenter.getSelectedStateIndex()].state.toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openTaskForm() {
        try {
            val intent = Intent(context, TaskDynamicForm::class.java)
            // The two flags clear the task so the dynamic form starts fresh. The host activity is
            // then finished as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            this.hideLoading()
            requireActivity().finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A null result from getTaskMetaData makes !! throw NullPointerException. The outer catch then
     * hides the active-task card.
     */
    fun updateActiveTask() {
        try {
            val task: TaskMetaData = taskPresenter.getTaskMetaData()!!
            if (task != null) {
                rootView.findViewById<View>(R.id.lnrActiveTask).visibility = View.VISIBLE
                val taskListAdapterModel = TaskListAdapterModel()
                // Priority fields for the stored form id, in order. The first value fills
                // priority1Col, the second is appended to it, and the rest are joined into
                // priorityCol2.
                val list = dataManager.getFormsFieldsPriority(prefsDataManager.formId)
                try {
                    if (list.size != 0) {
                        val value = taskPresenter.getTaskDataValue(task, list[0]!!.col)
                        taskListAdapterModel.setPriority1Col(value ?: "")
                    }
                    if (list.size > 1) {
                        val value = taskPresenter.getTaskDataValue(task, list[1]!!.col)
                        // The second value is appended only when both values are non-empty.
                        // Example: "A" and "B" give "A • B". An empty first value leaves
                        // priority1Col empty and drops "B" too.
                        if (!value.isNullOrEmpty() && !taskListAdapterModel.priority1Col.isNullOrEmpty()
                        ) {
                            taskListAdapterModel.setPriority1Col(
                                    taskListAdapterModel.priority1Col + " • " + value
                                )
                        }
                    }
                    if (list.size > 2) {
                        var col2 = ""
                        val seperator: String = FormMediaCounts.enlargeText(" • ")
                        // Empty or null values are skipped, so the separator appears only after
                        // values that are present.
                        for (i in 2 until list.size) {
                            val data = taskPresenter.getTaskDataValue(task, list[i]!!.col)
                            if (!data.isNullOrEmpty()) col2 += (data.plus(seperator))
                        }
                        try {
                            // Drops the trailing separator: keeps the text before the last plain
                            // " • ". If none is found, lastIndexOf returns -1 and substring throws.
                            // The catch then leaves col2 as built.
                            if (col2.isNotEmpty()) col2 = col2.substring(
                                0,
                                col2.lastIndexOf(" • ")
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        taskListAdapterModel.setPriorityCol2(col2)
                    }
                    Timber.d("Priortiy list col1 " + taskListAdapterModel.priority1Col)
                    Timber.d("Priortiy list col2 " + taskListAdapterModel.priorityCol2)
                    Timber.d("Priortiy list col3  " + taskListAdapterModel.priorityCol3)
                    Timber.d("taskiddd id 111 " + task.id)
                    // When all three columns are empty, the label becomes the default_label string
                    // followed by the task id. Example: id 42 gives that label with "42" appended.
                    if (taskListAdapterModel.priority1Col
                            .isEmpty() && taskListAdapterModel.priorityCol2
                            .isEmpty() && taskListAdapterModel.priorityCol3.isEmpty()) {
                        taskListAdapterModel.setPriority1Col(
                            requireContext().resources.getString(R.string.default_label) + task.id
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    val col1: String? = taskListAdapterModel.priority1Col
                    val textView = rootView.findViewById<TextView>(R.id.txtActivePriority1)

                    // The literal text "null" is treated as empty too, just like a missing value.
                    if (col1 == null || col1.isEmpty() || col1.equals("null", ignoreCase = true)) {
                        textView.visibility = View.GONE
                        textView.text = ""
                    } else {
                        // trim with it <= ' ' removes control characters as well as spaces from
                        // both ends.
                        textView.text = col1.trim { it <= ' ' }
                        textView.visibility = View.VISIBLE
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // If filling the first line fails, it falls back to "New Task #" plus the id.
                    rootView.findViewById<TextView>(R.id.txtActivePriority1).text =
                        "New Task #" + task.id
                }
                try {
                    // Concatenating with "" turns a null column into the text "null". The check on
                    // the next line catches that case.
                    val priority2Text = "" + taskListAdapterModel.priorityCol2
                    val priority2View = rootView.findViewById<TextView>(R.id.txtActivePriority2)
                    if (priority2Text.isEmpty() || priority2Text.equals("null", ignoreCase = true)) {
                        priority2View.text = ""
                        priority2View.visibility = View.GONE
                    } else {
                        FormMediaCounts.enlargeText(" • ")
                        try {
                            if (rootView.findViewById<TextView>(R.id.txtActivePriority1).text.toString().isEmpty()) {
                                priority2View.text = priority2Text.trim { it <= ' ' }
                            } else {
                                priority2View.text = priority2Text.trim { it <= ' ' }
                            }
                            if (priority2Text.isEmpty()) {
                                priority2View.visibility = View.GONE
                            } else {
                                priority2View.visibility = View.VISIBLE
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    rootView.findViewById<TextView>(R.id.txtActivePriority2).text = ""
                    rootView.findViewById<TextView>(R.id.txtActivePriority2).visibility = View.GONE
                }
                // The stage label is looked up from the form id and the task's state. The date is
                // shown relative to now.
                rootView.findViewById<TextView>(R.id.txtActiveStageName).text = taskPresenter.getStateLabel(
                    prefsDataManager.formId,
                    task.state
                )
                rootView.findViewById<TextView>(R.id.txtActiveDate).text = DateUtils.formatRelativeDate(
                    task.assign_date
                )
                // The click handler stores the task's unq_id, territory and state through those
                // preference setters. Only then does it call openTaskForm, which also finishes the
                // host activity.
                rootView.findViewById<View>(R.id.lnrActiveTask).setOnClickListener {
                    prefsDataManager.setOrganization(task.unq_id)
                    prefsDataManager.setTimeZone(task.territory)
                    prefsDataManager.setRetryCount(task.state)
                    openTaskForm()
                }
            } else {
                rootView.findViewById<View>(R.id.lnrActiveTask).visibility = View.GONE
            }
        } catch (e: Exception) {
            rootView.findViewById<View>(R.id.lnrActiveTask).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Static state shared by all MeFragment instances. It outlives any single view and is only
         * reset when it falls outside the current list of states.
         */
        private var lastSelectedTab = 0

        fun setLastSelectedTab(position: Int) {
            lastSelectedTab = position
        }
    }
}
