/*
 * Lists saved team directory filters in sections and lets the user open a filter's results, reopen
 * a filter in the create screen, or start a new one from a title dialog. onCreateView inflates the
 * layout, injects dependencies, attaches the presenter and runs initViews. initViews wires the
 * adapter, the add button and the scroll listener, then asks the presenter to load. When
 * showUserFilters receives sections, it keeps them and either shows an empty screen or hands them
 * to the adapter. Create and edit both launch CreateFilterTeamDirectoryActivity with request code
 * 101, and an OK result triggers a reload.
 */
package competent.groove.feetport.ui.teamDirectory.filter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson

import competent.groove.feetport.R
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.teamDirectory.FilterResultTeamDirectoryActivity
import competent.groove.feetport.ui.teamDirectory.filter.adapter.TeamDirectoryFilterAdapter
import competent.groove.feetport.ui.teamDirectory.filter.view.TeamDirectoryFilterView
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterSectionData
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryFilterPresenter
import competent.groove.feetport.utils.bottomsheetDialog.CustomFilterTitle
import competent.groove.feetport.utils.bottomsheetDialog.listeners.DetailsListener
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject
import timber.log.Timber

class FilterTeamDirectoryFragment : BaseFragment(), TeamDirectoryFilterView,
    TeamDirectoryFilterAdapter.FilterClickListener {
    /**
     * Assigned in onCreateView. Every view lookup goes through it, so touching it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Created in initViews. showUserFilters dereferences it with !!, so initViews must have run
     * before any sections arrive.
     */
    private var filterAdapter: TeamDirectoryFilterAdapter? = null
    /**
     * Holds the sections last passed to showUserFilters. The adapter callbacks index into it by
     * section and item position, so it must be the same list the adapter was given.
     */
    private var userFilterSections: List<UserFilterSectionData> = arrayListOf()

    /**
     * Filled by activityComponent().inject(this) in onCreateView before any use.
     */
    @Inject
    lateinit var mPresenter: TeamDirectoryFilterPresenter

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour


    private fun initViews() {
        // Passing this as the click listener routes item taps back to onFilterSelected and
        // onFilterDeleted.
        filterAdapter = TeamDirectoryFilterAdapter(requireContext(), this)
        rootView.findViewById<RecyclerView>(R.id.rcyFilterUser).adapter = filterAdapter

        try {
            // Below Lollipop the button keeps its layout styling and gets no text or icon here,
            // but it still receives the click listener below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd)
                    .setBackgroundColor(modifyThemeColour.primaryDarkColorInt)
                rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).icon = getTintedIconicsDrawable(
                    "add",
                    modifyThemeColour.primaryColor
                )
                rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).text = "Add Filter"
                rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).setTextColor(modifyThemeColour.primaryColorInt)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The dialog gathers a title and details, which are forwarded as the "title" and
        // "description" extras to the create screen.
        rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {

                    val newCustomFilterTile: CustomFilterTitle = CustomFilterTitle()
                    newCustomFilterTile.showFilterDialog(
                        requireActivity(),
                        object : DetailsListener {
                            override fun onDetailsSubmitted(
                                title: String?, details: String?,
                                subtitle: String?
                            ) {
                                val intent =
                                    Intent(
                                        requireContext(),
                                        CreateFilterTeamDirectoryActivity::class.java
                                    )
                                intent.putExtra("title", title)
                                intent.putExtra("description", details)



                                // Request code 101 matches the check in onActivityResult, so a
                                // successful create reloads the list.
                                startActivityForResult(intent, 101)
                            }
                        })
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

        rootView.findViewById<RecyclerView>(R.id.rcyFilterUser).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Shrink the add button while scrolling down, extend it again when scrolling up
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved as the user scrolled down. For example, dy
                // = 12 shrinks an extended button and dy = -5 extends a shrunk one, while dy = 0
                // leaves the button unchanged.
                if (dy > 0 || dy > 0) {
                    if(rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).isExtended) {
                        rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).shrink();
                    }
                } else if (dy < 0 || dy < 0) {
                    if(!rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).isExtended) {
                        rootView.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).extend()
                    }
                }
            }
        })

        // Loading starts only after the adapter and listeners are in place, so the results have
        // somewhere to go.
        mPresenter.loadUsers()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =  inflater.inflate(R.layout.fragment_team_directory_filter, container, false)
        // Injection must come before attachView because mPresenter is lateinit.
        activityComponent().inject(this)
        mPresenter.attachView(this)
        // If initViews fails, the error is printed and the view is still returned, possibly
        // without an adapter or listeners.
        try {
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rootView
    }




    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from holding this view once it
        // is torn down.
        mPresenter.detachView()
        super.onDestroyView()
        clearViewCache()
    }


    /**
     * The subtitle is set INVISIBLE rather than GONE, so it keeps its space in the layout. Any
     * missing view is caught and printed.
     */
    private fun showEmptyState() {
        try {
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens)!!.visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.img_empty_screen)!!.setImageResource(
                R.drawable.file_emptyscreen_docs)
            rootView.findViewById<RobotoRegularTextview>(R.id.txt_empty_title)!!.text = this.resources.getString(R.string.empty_title_data_pending)
            rootView.findViewById<RobotoRegularTextview>(R.id.txt_empty_subtitle)!!.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For section_index 1 and act_index 0, this takes the first entry of the second section,
     * serializes its data object to JSON with Gson and sends it with the filter name. A section
     * whose list is null throws at list!!.
     */
    override fun onFilterSelected(section_index: Int, act_index: Int) {
        val test = userFilterSections[section_index].list!![act_index].data
        val gson = Gson()
        val json = gson.toJson(test)

        val intent = Intent(requireContext(), FilterResultTeamDirectoryActivity::class.java)
        intent.putExtra("title", userFilterSections[section_index].list!![act_index].filterName)
        intent.putExtra("data", json)
        startActivity(intent)
    }

    /**
     * The sections are stored before the empty check, so later callbacks always index the newest
     * list, even when it is empty.
     */
    override fun showUserFilters(sections: java.util.ArrayList<UserFilterSectionData>) {
        userFilterSections = sections
        // When the list is empty, only the RecyclerView is hidden and the adapter keeps whatever
        // sections it had before.
        if (sections.isEmpty()) {
            showEmptyState()
            rootView.findViewById<RecyclerView>(R.id.rcyFilterUser).visibility = View.GONE
        } else {
            rootView.findViewById<RecyclerView>(R.id.rcyFilterUser).visibility = View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.GONE
            filterAdapter!!.setSections(sections)
        }
    }

    /**
     * Opens the create screen prefilled with the entry's data. The id is turned into a string (id
     * 7 becomes "7") and sent as "auto_id", along with the title and description, and filterList
     * goes as JSON under "meta". Request code 101 is reused so that saving reloads the list.
     */
    override fun onFilterDeleted(section_index: Int, act_index: Int) {
        val intent = Intent(
            requireContext(),
            CreateFilterTeamDirectoryActivity::class.java
        )
        intent.putExtra("auto_id", "" + userFilterSections[section_index].list!![act_index].id)
        intent.putExtra("title", userFilterSections[section_index].list!![act_index].filterName)
        intent.putExtra(
            "description",
            userFilterSections[section_index].list!![act_index].data!!.description
        )
        val gson = Gson()
        val json = gson.toJson(userFilterSections[section_index].list!![act_index].data!!.filterList)

        intent.putExtra("meta", json)
        startActivityForResult(intent, 101)

    }

    /**
     * Only request code 101 with RESULT_OK reloads. A cancelled create or edit leaves the list as
     * it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Filter result re")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.loadUsers()
            }
        }
    }

}
