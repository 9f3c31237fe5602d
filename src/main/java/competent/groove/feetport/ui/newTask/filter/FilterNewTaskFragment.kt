/*
 * Shows the saved task filters in a list and lets the user open one or create a new one.
 * onCreateView injects dependencies and attaches the presenter, then setupViews wires the adapter,
 * the add button and the scroll listener, and asks the presenter for filters. The presenter
 * returns them through publishFilters, which stores them in items and hands them to the adapter.
 * Adapter callbacks pass a position that is looked up in items, so positions must match the last
 * published list. Creating a filter goes through a title dialog and then CreateFilterTaskActivity
 * with request code 101, and a successful result triggers a refetch.
 */
package competent.groove.feetport.ui.newTask.filter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.detail.Record
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.newTask.adapter.FilterTitleAdapter
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.newTask.stage.ReadyTaskView
import competent.groove.feetport.utils.bottomsheetDialog.CustomFilterTitle
import competent.groove.feetport.utils.bottomsheetDialog.listeners.DetailsListener
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import timber.log.Timber

class FilterNewTaskFragment : BaseFragment(),
    ReadyTaskView, FilterTitleAdapter.TitleListener {

    /**
     * Created in setupViews; publishFilters uses a safe call, so results arriving before the
     * adapter exists only update items.
     */
    private var adapter: FilterTitleAdapter? = null
    /**
     * Last list published by the presenter; adapter callbacks index into it, so a position outside
     * its range throws IndexOutOfBoundsException.
     */
    private var items: List<Record> = mutableListOf()

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    @Inject
    lateinit var mPresenter: TaskFilterMvpPresenter

    /**
     * Assigned in onCreateView; calling getRootView before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view_: View

    /**
     * Serializes the chosen record's caption with Gson and opens SearchTaskActivity with the title
     * and that JSON under "data"; no result is awaited.
     */
    override fun onRemoveClick(pos: Int) {
        val caption = items[pos].caption
        val jsonData = Gson().toJson(caption)
        val intent = Intent(requireContext(), SearchTaskActivity::class.java)

        intent.putExtra("title", items[pos].title)
        intent.putExtra("data", jsonData)
        startActivity(intent)
    }

    override fun onEditClick(pos: Int) {
        val intent = Intent(requireContext(), CreateFilterTaskActivity::class.java)

        // Prefixing with "" stores the number as a String extra, so a number of 7 is sent as "7".
        intent.putExtra("auto_id", "" + items[pos].number)
        intent.putExtra("title", items[pos].title)

        val filterJson = items[pos].caption
        val jsonString = filterJson.text
    }

    fun getRootView(): View {
        return view_
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Filter result re")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101, the code used when launching CreateFilterTaskActivity from the add
        // dialog, refreshes the list, and only when it returns RESULT_OK; cancelled results leave
        // the list as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            mPresenter.fetchTaskFilters()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        view_ =
            inflater.inflate(R.layout.fragment_filter_new_task, container, false)

        // Injection must run before attachView, because mPresenter is lateinit and would throw if
        // it were read first.
        activityComponent().inject(this)

        mPresenter.attachView(this)
        // A failure during setup is printed and swallowed, so the inflated view is still returned,
        // possibly without its adapter or listeners.
        try {
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view_
    }

    private fun setupViews() {
        adapter = FilterTitleAdapter(requireContext(), this)
        view_.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        try {
            // The add button is recoloured only on API 21 and above, and errors here are swallowed
            // so that the click listener below is still installed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view_.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).setBackgroundColor(
                    modifyThemeColour.primaryDarkColorInt
                )
                view_.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).icon = getTintedIconicsDrawable(
                    "add",
                    modifyThemeColour.primaryColor
                )
                view_.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).text = "Add Filter"
                view_.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).setTextColor(
                    modifyThemeColour.primaryColorInt
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        view_.findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // The dialog collects a title, description and priority; only the title
                        // and description are forwarded to the next screen.
                        CustomFilterTitle().showFilterDialog(
                            requireActivity(),
                            object : DetailsListener {
                                override fun onDetailsSubmitted(
                                    title: String,
                                    description: String,
                                    priority: String
                                ) {

                                    val intent = Intent(
                                        requireContext(),
                                        CreateFilterTaskActivity::class.java
                                    )

                                    intent.putExtra("title", title)
                                    intent.putExtra("description", description)
                                    // Started for a result with code 101, so onActivityResult
                                    // refetches the filters after this activity returns RESULT_OK.
                                    startActivityForResult(intent, 101)
                                }
                            }
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
        view_.findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A positive dy means the list scrolled toward later items, which shrinks the
                    // button; scrolling back extends it. The isExtended checks keep each scroll
                    // event from repeating the same change.
                    if (dy > 0 && getRootView().findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).isExtended) {
                        getRootView().findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).shrink()
                    } else if (dy < 0 && !getRootView().findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).isExtended
                    ) {
                        getRootView().findViewById<ExtendedFloatingActionButton>(R.id.fbAdd).extend()

                    }
                }
            }
        )
        // Fetching last means the adapter already exists when publishFilters delivers the results.
        mPresenter.fetchTaskFilters()
    }

    /**
     * Keeps the presenter's list reference rather than a copy, so later positions resolve against
     * exactly what the adapter received.
     */
    override fun publishFilters(items: List<Record>) {
        this.items = items
        adapter?.updateItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

}
