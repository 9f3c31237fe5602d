/*
 * Activity where the user builds a list of filter rows and saves them through the presenter. Each
 * row is a JSON object with field, label, interface_id, operator, is_hover and a value array.
 * onCreate injects dependencies, attaches the presenter and styles the toolbar. It then calls
 * initFilters, which reads intent extras, binds FilterAdapter2, requests the field list, wires the
 * buttons and seeds the rows. filterArray and hoverFlags are kept index-aligned, and every adapter
 * callback edits a row by its position. Saving creates or updates depending on whether an auto_id
 * extra was supplied; onFilterCreated then returns RESULT_OK and finishes.
 */
package competent.groove.feetport.ui.teamDirectory.filter

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newTask.adapter.FilterAdapter2
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter
import competent.groove.feetport.ui.teamDirectory.filter.view.CreateFilterView
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class CreateFilterTeamDirectoryActivity : BaseActivity(),
    SearchView.OnQueryTextListener,
    CreateFilterView, FilterAdapter2.FilterListener {

    private var hasQueryText: Boolean = false

    @Inject
    internal lateinit var mPresenter: TeamDirectoryCreateFilterPresenter

    @Inject
    internal lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    internal lateinit var prefsDataManager: PrefsDataManager

    private var adapter : FilterAdapter2? = null


    /**
     * Receives one row object for each add-button click, built from fieldName, label, interfaceId
     * and operator, with a value array of [""].
     */
    val flagArray = JSONArray()
    var fieldName : String = ""
    var operator : String = ""
    var value : String = ""
    var label : String = ""
    var autoId : String = ""


    /**
     * An empty string adds a blank row with hover flag true; any other string is parsed as a saved
     * row with flag false. Both lists grow together, so hoverFlags[i] always belongs to
     * filterArray[i]. Call this only after initFilters has created the adapter. For example, two
     * meta rows plus one add click give hoverFlags [false, false, true].
     */
    private fun addFilterRow(json : String){

        if(json.equals("")){

            var filterRow = JSONObject()
            filterRow.put("field", "")
            filterRow.put("label", "")
            filterRow.put("interface_id", "")
            filterRow.put("operator", "")
            filterRow.put("is_hover", false)

            // The value is always stored as an array, here holding a single empty string.
            val valueArray = JSONArray()

            value = ""
            valueArray.put(value)

            filterRow.put("value",valueArray)

            filterArray.put(filterRow)
            hoverFlags.add(true)
        }else{
            val filter = JSONObject(json)

            filterArray.put(filter)
            hoverFlags.add(false)
        }

        adapter!!.setFilterData(filterArray, hoverFlags)
    }

    var title : String  = ""
    var description : String = ""
    var interfaceId : String = ""
    var category  : String = ""

    /**
     * Row objects in display order; positions passed in by adapter callbacks index into this array
     * and into hoverFlags.
     */
    val filterArray = JSONArray()
    private val hoverFlags = ArrayList<Boolean>()

    /**
     * The meta extra is a JSON array string. Each element is re-serialised and handed to
     * addFilterRow. A missing or malformed extra throws, the exception is caught, and the rows
     * already added are kept.
     */
    private fun parseMetaArray(){

        try{

            val metaArray = JSONArray(intent.getStringExtra("meta"))
            Timber.d("meta_array  "+metaArray)

            // A non-object element makes optJSONObject return null, so toString throws and the
            // catch ends the loop.
            for(i in 0..metaArray.length()-1) {
                val jsonObject = metaArray.optJSONObject(i)
                addFilterRow(jsonObject.toString())
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    private fun initFilters(){


        // Both reads sit in one try, so a missing title also leaves description empty.
        try{
            title = intent.getStringExtra("title")!!
            description = intent.getStringExtra("description")!!
        }catch (e : Exception){
            e.printStackTrace()
        }
        try {
            supportActionBar!!.setTitle(title)

            // Without auto_id, autoId stays empty, which selects create mode on save and a single
            // blank starting row.
            try{
                autoId = intent.getStringExtra("auto_id")!!
            }catch (e : Exception){
                e.printStackTrace()
            }

            adapter = FilterAdapter2(this,this)

            val recyclerView = findViewById<RecyclerView>(R.id.rcyFilter)

            recyclerView.adapter = adapter



            // The fields come back through showFilterFields, which passes them to the adapter.
            mPresenter.loadFilterFields("" + prefsDataManager.deviceToken)



            findViewById<Button>(R.id.btn_save_task2).setOnClickListener {

                Timber.d("saveclick arr  " + filterArray)

                // An empty autoId creates a new filter, including category; otherwise the existing
                // filter identified by autoId is updated.
                if (autoId.isEmpty()) {
                    mPresenter.createFilter(filterArray,title,description,category)
                } else {
                    mPresenter.updateFilter(filterArray, autoId,title, description)
                }

            }

            // Records a snapshot in flagArray and then appends a blank editable row.
            findViewById<CardView>(R.id.btn_filter1).setOnClickListener {

                try{
                    setFilterLoading(true)


                    try {
                        value = ""
                        val valueArray1 = JSONArray()
                        valueArray1.put(value)

                        val filterRow = JSONObject()
                        filterRow.put("field", "" + fieldName)
                        filterRow.put("label", "" + label)
                        filterRow.put("interface_id", interfaceId)
                        filterRow.put("operator", "" + operator)
                        filterRow.put("is_hover", false)
                        filterRow.put("value", valueArray1)

                        flagArray.put(filterRow)

                        Timber.d("saveclick flag  arr 11 " + flagArray)
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                    Timber.d("btn_filter clicked")

                    addFilterRow("")

                }catch (e : Exception){
                    e.printStackTrace()
                }

            }

            // A new filter starts with one blank row and an existing one is rebuilt from meta. If
            // seeding throws, a blank row is added so the list is not empty.
            try {
                if (autoId.isEmpty()) {
                    addFilterRow("")
                } else {
                    parseMetaArray()
                }
            }catch (e : Exception){
                e.printStackTrace()
                addFilterRow("")
            }



        }catch (e :Exception){
            e.printStackTrace()
        }

    }

    /**
     * Replaces the row's whole value with a one-element array. For example, typing "Sales" in row
     * 1 sets filterArray[1].value to ["Sales"]. An out-of-range position makes optJSONObject
     * return null, so the put call throws.
     */
    override fun onFilterValueChanged(text : String, position: Int) {

        this.value = ""
        val valueArray = JSONArray()
        valueArray.put(text)

        val filterRow = filterArray.optJSONObject(position)
        filterRow.put("value",valueArray)
        filterArray.put(position,filterRow)
    }
    /**
     * Removes the entry from both lists to keep them aligned, then rebinds the adapter. Later rows
     * shift down one position.
     */
    override fun onFilterItemClick(position : Int){
        filterArray.remove(position)
        hoverFlags.removeAt(position)
        adapter!!.setFilterData(filterArray, hoverFlags)
    }
    /**
     * Changes only field, label and interface_id; the row's operator and value are kept.
     */
    override fun onFilterSelected(label : String, field : String, interfaceId : String, position: Int) {

        val filterRow = filterArray.optJSONObject(position)
        filterRow.put("field", "" + field)
        filterRow.put("label", "" + label)
        filterRow.put("interface_id", interfaceId)
        filterArray.put(position,filterRow)

    }
    override fun onOperatorSelected(operator : String,position: Int) {

        val filterRow = filterArray.optJSONObject(position)
        filterRow.put("operator", "" + operator)
        filterArray.put(position,filterRow)
    }

    fun setFilterLoading(loading: Boolean) {
    }

    /**
     * Any exception, including one from a null adapter, is caught and logged.
     */
    override fun showFilterFields(list: ArrayList<String>,
                                  mapInterface: HashMap<String, String>,
                                  mapColsList: HashMap<String, String>) {
        try {
            Timber.d("getLabels list  " + list)
            adapter!!.setFields(list,mapInterface,mapColsList)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }


    /**
     * Injection must run before attachView and initFilters because both use injected fields.
     * setSupportActionBar must run before initFilters, which sets the title through
     * supportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_filter_task)
        activityComponent().inject(this)
        mPresenter.attachView(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        try {
            modifyThemeColour.setupToolbarColors(this, toolbar)
            modifyThemeColour.applySystemBarColors(this)
            try{
                toolbar.navigationIcon!!.setColorFilter(modifyThemeColour.primaryColorInt,
                        PorterDuff.Mode.SRC_ATOP)
            }catch (e2: Exception){
                e2.printStackTrace()
            }


        }catch (e : Exception){
            e.printStackTrace()
        }

        initFilters()


    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen without setting a result.
            android.R.id.home -> {
                finish()
            }
            else -> {
                // ignored
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }
    override fun onQueryTextChange(newText: String): Boolean {
        Timber.d("search onQueryTextChange  " + newText)
        // The flag is only ever set to true here; clearing the query does not reset it.
        if (newText.isNotEmpty()) {
            hasQueryText = true
        }
        return false
    }

    /**
     * Presenter callback after a successful save. RESULT_OK with an empty Intent tells the caller
     * to refresh.
     */
    override fun onFilterCreated() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
