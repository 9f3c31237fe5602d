/*
 * Edits a list of filter conditions kept as JSON objects in `filters`, alongside `emptyFlags`, and
 * saves them through the injected presenter. Each row is shown by FilterAdapter2. The adapter
 * reports edits back through the FilterListener callbacks, keyed by row index, and these write
 * field, label, interface_id, operator and value into the matching object. onCreate injects
 * dependencies, attaches the presenter and styles the toolbar before initScreen runs. initScreen
 * builds the list, asks for form fields (they return through showLabels) and seeds either one
 * blank row or the rows from the "meta" extra. Save creates a filter when autoId is empty and
 * updates it otherwise.
 */
package competent.groove.feetport.ui.newTask.filter

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import competent.groove.feetport.R
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newTask.adapter.FilterAdapter2
import competent.groove.feetport.ui.newTask.adapter.FilterAdapter2.FilterListener
import competent.groove.feetport.ui.newTask.presenter.TaskFilterCreateMvpPresenter
import competent.groove.feetport.ui.newTask.stage.FilterTaskView
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class CreateFilterTaskActivity : BaseActivity(), SearchView.OnQueryTextListener,
    FilterTaskView, FilterListener {
    /**
     * Set to true once the search text is non-empty; nothing in this class sets it back to false.
     */
    var queryChanged = false
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var prefsDataManager: PrefsDataManager
    lateinit var etFiltersValue : EditText
    private var adapter: FilterAdapter2? = null
    /**
     * An empty value means a new filter, and a non-empty value means an existing one. It decides
     * whether startup loads the "meta" rows and whether save calls updateFilter or createFilter.
     */
    var autoId = ""
    var description = ""
    var fieldName = ""
    var label = ""
    var hoverFlag = ""
    var interfaceId = ""
    var operator = ""
    var filterValue = ""
    /**
     * Gives the private title, read from the "title" extra, to the save calls.
     */
    val filterTitle: String
        get() = title
    private var title = ""


    @Inject
    lateinit var mPresenter: TaskFilterCreateMvpPresenter

    /**
     * Gets one row built from the current field, label, operator and entered text on each
     * btnFilter click, separately from `filters`.
     */
    val filterArray = JSONArray()
    val filters = JSONArray()
    /**
     * Holds one entry per row of `filters`, index for index: true for a row added blank, false for
     * one parsed from JSON. Every add and remove changes both lists together.
     */
    private val emptyFlags = mutableListOf<Boolean>()

    /**
     * An empty argument adds a blank row whose value is [""]. Any other argument is parsed first,
     * so malformed JSON throws before anything is added to either list. The adapter is
     * force-unwrapped, so initScreen must create it before the first call.
     */
    private fun addFilterItem(json: String) {
        if (json.isEmpty()) {
            filterValue = ""
            val filterValueArray = JSONArray()
            filterValueArray.put(filterValue)
            val defObj = JSONObject()
            defObj.put("field", "")
            defObj.put("label", "")
            defObj.put("interface_id", "")
            defObj.put("operator", "")
            defObj.put("is_hover", false)
            defObj.put("value", filterValueArray)
            filters.put(defObj)
            emptyFlags.add(true)
        } else {
            val filterItem = JSONObject(json)
            filters.put(filterItem)
            emptyFlags.add(false)
        }
        adapter!!.setFilterData(filters, emptyFlags)
    }

    private fun loadMetaFromIntent() {
        val metaIntent = intent.getStringExtra("meta")
        // A parse error is caught and logged here, leaving the rows added so far. Because of this,
        // initScreen's fallback blank row is not added for such errors.
        try {
            val meta = JSONArray(metaIntent)
            Timber.d("meta_array  $meta")
            val len = meta.length()
            for (i in 0 until len) {
                val filterItem = meta.optJSONObject(i)
                val json = filterItem.toString()
                addFilterItem(json)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initScreen() {
        try {
            try {
                // `!!` turns a missing extra into an exception that is caught below, so the empty
                // default stays. A missing title also skips reading description.
                title = intent.getStringExtra("title")!!
                description = intent.getStringExtra("description")!!
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            supportActionBar!!.setTitle(title)
            try {
                // A missing auto_id leaves autoId empty, so the screen acts as a new filter.
                autoId = intent.getStringExtra("auto_id")!!
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Created before any addFilterItem call, since that method unwraps the adapter.
            adapter = FilterAdapter2(this, this)
            val rvList = findViewById<RecyclerView>(R.id.rcyFilter)
            rvList.adapter = adapter
            // The fields requested with the device token come back through showLabels.
            mPresenter.loadFormFields("${prefsDataManager.deviceToken}")
            val btnSave = findViewById<Button>(R.id.btnSave)
            btnSave.setOnClickListener {
                Timber.d("saveclick arr  $filters")
                if (autoId.isEmpty()) {
                    // hoverFlag is sent only when creating. The update call takes the id instead.
                    mPresenter.createFilter(filters, filterTitle, description, hoverFlag)
                } else {
                    mPresenter.updateFilter(filters, autoId, filterTitle, description)
                }
            }
            val btnFilter = findViewById<CardView>(R.id.btnFilter)
            btnFilter.setOnClickListener {
                try {
                    setLoadingState(true)
                    // Keep the entered value in filterArray, then append a new empty row
                    try {
                        filterValue = "${etFiltersValue.text}"
                        val filterValueArray = JSONArray()
                        filterValueArray.put(filterValue)
                        val defObj = JSONObject()
                        defObj.put("field", "${fieldName}")
                        defObj.put("label", "${label}")
                        defObj.put("interface_id", interfaceId)
                        defObj.put("operator", "${operator}")
                        defObj.put("is_hover", false)
                        defObj.put("value", filterValueArray)
                        filterArray.put(defObj)
                        Timber.d("saveclick flag  arr 11 $filterArray")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Timber.d("btn_filter clicked")
                    // The blank row is added even if building the snapshot above failed, because
                    // that step has its own catch.
                    addFilterItem("")
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
            }

            try {
                // Seeds the list with one blank row for a new filter, or with the saved rows when
                // autoId is set.
                if (autoId.isEmpty()) {
                    addFilterItem("")
                } else {
                    loadMetaFromIntent()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Adds one blank row if seeding throws.
                addFilterItem("")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_filter_task)
        // Injection has to come before attachView and before any use of modifyThemeColour or
        // prefsDataManager.
        activityComponent().inject(this)
        mPresenter.attachView(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        try {
            modifyThemeColour.setupToolbarColors(this, findViewById(R.id.toolbar))
            modifyThemeColour.applySystemBarColors(this)
            try {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                // If there is no navigation icon, `!!` throws, the error is caught, and the
                // toolbar keeps the colours set above.
                toolbar.navigationIcon!!.setColorFilter(
                    modifyThemeColour.getPrimaryColorInt(),
                    PorterDuff.Mode.SRC_ATOP
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Runs after the action bar is set, because initScreen sets its title.
        initScreen()
    }

    fun setLoadingState(boolean: Boolean) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the screen, and the event still goes on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        Timber.d("search onQueryTextChange  $newText")
        if (newText.length > 0) {
            queryChanged = true
        }
        // Returning false lets SearchView keep its default handling.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }

    override fun finishWithResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOperatorSelected(operator: String, index: Int) {
        val value = filters.optJSONObject(index)
        value.put("operator", "${operator}")
        // Writes the changed object back at the same index, so the row count and emptyFlags stay
        // unchanged.
        filters.put(index, value)
    }

    override fun onFilterValueChanged(text: String, index: Int) {
        filterValue = ""
        val filterValueArray = JSONArray()
        // The value is stored as a one-element array, the same shape as the blank row uses.
        filterValueArray.put(text)
        val value = filters.optJSONObject(index)
        value.put("value", filterValueArray)
        filters.put(index, value)
    }

    override fun onFilterItemClick(index: Int) {
        // JSONArray.remove moves later rows down, and removeAt does the same, so the two lists
        // stay aligned. For example, removing row 1 of rows 0, 1, 2 makes the old row 2 into row
        // 1. The adapter is then refreshed so its indexes match.
        filters.remove(index)
        emptyFlags.removeAt(index)
        adapter!!.setFilterData(filters, emptyFlags)
    }

    override fun onFilterSelected(label: String, field: String, interfaceId: String, index: Int) {
        val value = filters.optJSONObject(index)
        value.put("field", "${field}")
        value.put("label", "${label}")
        value.put("interface_id", interfaceId)
        filters.put(index, value)
    }

    override fun showLabels(list: ArrayList<String>, mapInterface: HashMap<String, String>, mapColsList: HashMap<String, String>) {
        try {
            Timber.d("getLabels list  $list")
            // Passes the field labels and both maps to the adapter. Any failure is only logged.
            adapter!!.setFields(list, mapInterface, mapColsList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
