/*
 * Shows a task list in a RecyclerView and times its one-off setup between two lifecycle callbacks.
 * setUserVisibleHint builds the adapter at once when the fragment is resumed. If the hint arrives
 * before that, it only sets setupDeferred, and onCreateView builds the list after inflating.
 * adapterReady, setupDeferred and hintReceived carry this hand-off between the two callbacks.
 * refresh, reset and every item callback are empty, so the pager and the adapter can call them
 * without effect.
 */
package competent.groove.feetport.ui.newTask.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.adapter.NewTaskAdapter
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import timber.log.Timber

/**
 * Builds its list once it is both visible and has a view, whichever of setUserVisibleHint or onCreateView comes
 * last.
 */
class TeamDataFragment : BaseFragment(), Refreshable, NewTaskAdapter.OnTaskActionListener {
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var rolesPermissions: RolesPermissions

    /**
     * Assigned in onCreateView and read by setupRecyclerView, so the list can only be built after
     * inflation.
     */
    lateinit var view_: View
    private var viewCache: HashMap<Any, Any>? = null
    private lateinit var adapter: NewTaskAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * adapterReady means setUserVisibleHint already built the list. setupDeferred means a visible hint came first
     * and onCreateView still has to build it.
     */
    private var adapterReady = false
    private var setupDeferred = false
    /**
     * Set once a visible hint has arrived; only after that does a hidden hint clear the other two
     * flags.
     */
    private var hintReceived = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view_ = inflater.inflate(R.layout.fragment_team_data, container, false)
        // Injection must come before setupRecyclerView, which hands modifyThemeColour and
        // rolesPermissions to the adapter; a resumed fragment has already passed this point, so
        // the immediate path in setUserVisibleHint finds both set.
        activityComponent().inject(this)
        try {
            // Example: a visible hint before the view exists leaves setupDeferred true and
            // adapterReady false, so the list is built here; if no visible hint came, or a hidden
            // one cleared the flags, the RecyclerView stays without an adapter until a visible
            // hint arrives while resumed.
            if (!adapterReady && setupDeferred) {
                try {
                    setupRecyclerView()
                } catch (ae: Exception) {
                    ae.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
        return view_
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // Build the list right away when already added, otherwise leave it to onCreateView
            if (isVisibleToUser && isResumed()) {
                adapterReady = true
                setupDeferred = false
                hintReceived = true
                try {
                    setupRecyclerView()
                } catch (ae: Exception) {
                    ae.printStackTrace()
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ")
            } else if (isVisibleToUser) {
                adapterReady = false
                setupDeferred = true
                hintReceived = true
                Timber.d("FormsFragment setUserVisibleHint 222 ")
            } else if (!isVisibleToUser && hintReceived) {
                setupDeferred = false
                adapterReady = false
                Timber.d("FormsFragment setUserVisibleHint 333 ")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refresh() {
    }

    override fun onItemLongClick(position: Int) {}
    override fun reset() {
    }

    fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    override fun onActionsClick(position: Int) {}
    override fun onStageAction(action: String, position: Int, data: TaskMetaData) {}

    private fun setupRecyclerView() {
        // Each call builds a fresh adapter that replaces the previous one; this fragment is passed
        // as its action listener, so clicks, long clicks and stage actions reach the empty
        // handlers below.
        adapter = NewTaskAdapter(requireContext(), modifyThemeColour, 2, rolesPermissions, null, null, this)
        val taskRecycler =
            view_.findViewById<RecyclerView>(R.id.recyclerview)
        taskRecycler.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onItemClick(position: Int) {}
}
