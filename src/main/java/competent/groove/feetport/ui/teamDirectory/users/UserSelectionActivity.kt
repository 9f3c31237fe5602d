/*
 * Shows a paged, searchable list of users and returns the ones the user picks to the calling
 * screen. The caller passes "isMultiSelect" and a JSON "selectedList" of users to preselect.
 * UserListPresenter loads pages of 50. showUserList appends each page to allRecords, and
 * allRecords.size is the offset for the next page. A search change clears allRecords and reloads
 * from offset 0. UserListAdapter reports picks through onSelectionChanged, which recolours the
 * check button. Tapping that button finishes with RESULT_OK and the picked users as JSON under
 * "data".
 */
package competent.groove.feetport.ui.teamDirectory.users

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import competent.groove.feetport.R
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.teamDirectory.users.adapter.UserListAdapter
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the presenter's view, the adapter's selection callback and the search box listener.
 */
class UserSelectionActivity  : BaseActivity(), UserDirectoryView, UserListAdapter.SelectionListener, SearchView.OnQueryTextListener {

    /**
     * Read from the "isMultiSelect" extra (false if absent) and passed to the adapter.
     */
    private var multiSelect: Boolean=false

    // Searching
    private var searchView: SearchView? = null
    /**
     * The latest selection from the adapter; while it is null, the check button does nothing.
     */
    var userList: List<UserListRecords>?=null
    /**
     * The preselected users from the intent; never null after onCreate, because missing or bad
     * JSON becomes an empty list.
     */
    private var selectedRecords: List<UserListRecords>?=null
    /**
     * Kept in step with the search box so that scroll-triggered pages use the same filter as the
     * first page.
     */
    private var searchQuery: String = ""
    private var adapter: UserListAdapter? = null


    override fun showUserDetail(records: UserDetailRecords?) {

    }

    /**
     * Subclassing captures List<UserListRecords> as a full generic type, so Gson can rebuild a
     * typed list despite erasure.
     */
    class UserListTypeToken : TypeToken<List<UserListRecords>>()

    @Inject
    lateinit var presenter: UserListPresenter

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(competent.groove.feetport.R.layout.activity_user_selection)
        activityComponent().inject(this)

        var toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)

        // The presenter must be attached before the first loadUsers call at the end of this
        // method.
        presenter.attachView(this)



        // If the toolbar has no navigation icon, the !! throws here and the catch leaves the icon
        // uncoloured; the toolbar and system bar colours set before it still apply.
        try {
            modifyThemeColour.setupToolbarColors(this,toolbar)
            modifyThemeColour.applySystemBarColors(this)
            var navigationIcon: Drawable? = null
            navigationIcon = toolbar.getNavigationIcon()
            navigationIcon!!.setColorFilter(modifyThemeColour.primaryColorInt, PorterDuff.Mode.SRC_ATOP)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getSupportActionBar()!!.setTitle("Select User")

        multiSelect=intent.getBooleanExtra("isMultiSelect",false)

        try {
            // Gson returns null for a null string, so a missing extra falls to the empty list;
            // malformed JSON throws and the catch does the same.
            selectedRecords=Gson().fromJson<List<UserListRecords>>(getIntent().getStringExtra("selectedList"), UserListTypeToken().type)
                ?: ArrayList<UserListRecords>()

        }catch (e:Exception){
            e.printStackTrace()
            selectedRecords= ArrayList()
        }
        adapter= UserListAdapter(this,multiSelect,this)
        val recyclerView = findViewById<RecyclerView>(R.id.rcyUserSelection)
        recyclerView.setAdapter(adapter)

        adapter!!.updateSelectedUsers(selectedRecords!!)

        // Requests the next page from the current record count: after two full pages, allRecords
        // holds 100, so the next call asks for 50 from offset 100.
        recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                Timber.d("onscroll")
                var from_pos=allRecords.size
                presenter.loadUsers(searchQuery,from_pos, 50, buildUserFilter(),true)
            }
        })

        try {
            // The button starts grey because nothing has been reported as selected yet.
            val fabSelection=findViewById<FloatingActionButton>(R.id.fabSelection)
            fabSelection.setColorNormal(modifyThemeColour.parseColorOrDefault("#c4c4c4"))
            fabSelection.setColorPressed(modifyThemeColour.parseColorOrDefault("#c4c4c4"))
            fabSelection.setImageDrawable(getDrawableWithColor("check", this.resources.getColor(competent.groove.feetport.R.color.grey_dark_secondary)))
            fabSelection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Sends back only what the adapter last reported, serialized the same way
                    // selectedList is read in.
                    if(userList!=null) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("data", Gson().toJson(userList))
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            })
        }catch (e:Exception){

        }

        presenter.loadUsers(searchQuery,0, 50, buildUserFilter(),true)

    }

    /**
     * Builds a new filter each call. It is the "all" users filter with an empty filter_list;
     * is_public is sent as the string "false", not a boolean.
     */
    fun buildUserFilter():JSONObject{
        val ads= JSONArray()
        val obj= JSONObject()
        obj.put("name","all")
        obj.put("module","users")
        obj.put("cannonical_name","")
        obj.put("is_public","false")
        obj.put("filter_list", ads)
        return obj
    }
    /**
     * The menu icons are tinted with the theme's primary colour, and the search item gets its
     * listeners here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val menuIcons = MaterialMenuInflater.with(this)
        menuIcons.setDefaultColor(modifyThemeColour.primaryColorInt)
        menuIcons.inflate(competent.groove.feetport.R.menu.menu_choose_contact, menu)

        try {
            searchMenuItem= menu!!.findItem(competent.groove.feetport.R.id.search)
            searchMenuItem!!.setVisible(true)
            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
            searchView!!.setOnQueryTextListener(this)
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
                // The expand hook calls setSearchActive, but the list only changes once text is
                // typed.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    Timber.d("search expand")
                    setSearchActive(true)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    Timber.d("search collapse")
                    searchMenuItem!!.setVisible(true)
                    searching=false
                    setSearchActive(false)
                    // Clearing before the reload keeps the new first page from being appended to
                    // the search results. The reload asks for every user, and searchQuery is
                    // reset so that the next pages are unfiltered too.
                    allRecords.clear()
                    presenter.loadUsers("",0, 50, buildUserFilter(),false)
                    searchQuery=""
                    return true
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * Up navigation finishes without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering is already
     * done on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")

        return false
    }

    /**
     * Runs on every keystroke. Once any text has been typed, searching stays true until the search
     * item collapses. So typing "a" loads matches for "a", and deleting back to "" reloads the
     * unfiltered first page.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        Timber.d("search onQueryTextChange  "+newText)
         // A null text would throw here.
         searchQuery=newText!!
        if(newText.length>0){
            searching=true
            SearchTaskActivity.setTitle(newText)

            Timber.d("search Text3 : "+ SearchTaskActivity.getTitle())
        }
        if (searching==true) {

            try {

                // Clearing first makes the new first page replace the old results instead of being
                // appended to them.
                allRecords.clear()
                presenter.loadUsers(searchQuery,0, 50, buildUserFilter(),false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    /**
     * Set by the first non-empty query and reset only when the search item collapses.
     */
    var searching: Boolean = false
    var searchMenuItem: MenuItem? = null
    fun setSearchActive(search: Boolean) {
    }
    /**
     * Every page received since the last reset; its size is the offset for the next load.
     */
    val allRecords: MutableList<UserListRecords> = ArrayList<UserListRecords>()

    /**
     * Appends before checking, so an empty later page leaves the list that is already shown in
     * place. Only an empty total shows the empty state and hides the list. A null page would throw
     * on the !!.
     */
    override fun showUserList(userList: List<UserListRecords>?) {
        allRecords.addAll(userList!!)
        if(allRecords.isEmpty()){
            showEmptyState()
            val recyclerView = findViewById<RecyclerView>(R.id.rcyUserSelection)
            recyclerView.setVisibility(View.GONE)
        }else{
            findViewById<LinearLayout>(R.id.emptyLayout).setVisibility(View.GONE)
            val recyclerView = findViewById<RecyclerView>(R.id.rcyUserSelection)
            recyclerView.setVisibility(View.VISIBLE)
            if (adapter != null) {
                // The adapter is given allRecords itself, not a new list.
                adapter!!.users = allRecords
            }
        }
    }
    /**
     * Uses the dark theme colour when at least one user is picked. An empty selection brings back
     * the same greys set in onCreate.
     */
    override fun onSelectionChanged(users: List<UserListRecords>) {
        userList=users
        if(!users!!.isEmpty()){
            var fabSelection=findViewById<FloatingActionButton>(R.id.fabSelection)
            fabSelection.setColorNormal(modifyThemeColour!!.primaryDarkColorInt)
            fabSelection.setColorPressed(modifyThemeColour!!.primaryDarkColorInt)
            fabSelection.setImageDrawable(getDrawable("check",modifyThemeColour!!.primaryColor))
        }else{
            var fabSelection=findViewById<FloatingActionButton>(R.id.fabSelection)
            fabSelection.setColorNormal(modifyThemeColour!!.parseColorOrDefault("#c4c4c4"))
            fabSelection.setColorPressed(modifyThemeColour!!.parseColorOrDefault("#c4c4c4"))
            fabSelection.setImageDrawable(
                getDrawableWithColor(
                    "check",
                    modifyThemeColour!!.parseColorOrDefault("#767676")
                )
            )
        }
    }

    /**
     * Shows the shared empty layout with the "data pending" title and hides its subtitle. Any
     * missing view is caught, so the screen still works.
     */
    private fun showEmptyState(){
        try {
            val emptyLayout = findViewById<LinearLayout>(R.id.emptyLayout)
            emptyLayout.visibility = View.VISIBLE
            val emptyImage = findViewById<ImageView>(R.id.emptyImage)
            emptyImage.setImageResource(R.drawable.file_emptyscreen_docs)
            val textView = findViewById<RobotoRegularTextview>(R.id.emptyTitle)
            textView.setText(this@UserSelectionActivity.resources.getString(R.string.empty_title_data_pending))
            val subtitle = findViewById<RobotoRegularTextview>(R.id.emptySubtitle)
            subtitle.visibility = View.INVISIBLE
        }catch (e: Exception){
            e.printStackTrace()
        }
    }



}
