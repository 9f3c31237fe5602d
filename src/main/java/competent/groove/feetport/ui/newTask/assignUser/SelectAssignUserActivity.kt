/*
 * Lets the user pick one person to assign a task to and hands that person's userId back to the
 * caller as an activity result. onCreate injects dependencies and attaches to the presenter. It
 * then asks the presenter for users, using the "stateId" extra and the stored form name and
 * territory. The presenter answers through showUsers, which fills filteredUsers and builds the
 * adapter over that same list object. Toolbar search refills filteredUsers in place from allUsers
 * by name and clears any selection, and the Assign button finishes only once selectedUser is set.
 */
package competent.groove.feetport.ui.newTask.assignUser

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat

import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.assignUser.AssignUserData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newTask.adapter.AssignUserAdapter
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_select_assign_user.*

import net.steamcrafted.materialiconlib.MaterialMenuInflater

import timber.log.Timber

class SelectAssignUserActivity : BaseActivity(), SelectAssignUserView, SearchView.OnQueryTextListener {


    @Inject
    lateinit var mPresenter: SelectAssignUserMvpPresenter

    @Inject
    lateinit var prefsDataManager: PrefsDataManager



    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour


    /*******SEARCH OPTIONS  */
    lateinit var searchView: SearchView
    lateinit var searchMenuItem: MenuItem
    /**
     * Set true by a non-empty query and false when the search item collapses.
     */
    private var searchActive = false

    /*********ADAPTER  */
    var adapter: AssignUserAdapter? = null

    /**
     * The adapter is handed this exact list, so it is always cleared and refilled; assigning a new
     * list would leave the adapter showing the old one.
     */
    var filteredUsers: MutableList<AssignUserData> = ArrayList()

    /**
     * Full list from the last showUsers call, and null until then; filterUsers reads it with !!,
     * which is only reached once the adapter exists.
     */
    private var allUsers: List<AssignUserData>? = null

    /**
     * Taken from the tapped row and reset to null when filtering drops the selection; while null,
     * Assign returns nothing.
     */
    public var selectedUser : AssignUserData?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_assign_user)

        // Injection must come before any @Inject field is used, and attachView must come before
        // loadAssignableUsers because the presenter calls back into this view.
        activityComponent().inject(this)

        mPresenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        // Styling failures are printed and swallowed so the screen still opens; the inner catch
        // covers a missing navigation icon, which the !! turns into an exception after both themes
        // are already applied.
        try {
            Timber.d("catalogus  modifyThemeColour $modifyThemeColour")
            Timber.d("catalogus  toolbar $modifyThemeColour")
            modifyThemeColour.applyToolbarTheme(this, toolbar)
            modifyThemeColour.applyActivityTheme(this)
            try {
                toolbar.navigationIcon!!.setColorFilter(modifyThemeColour.iconColor, PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }

        try {

            tintOverflowIcon(toolbar, modifyThemeColour.iconColor)
        }
        catch (e:Exception){}


        supportActionBar!!.title = getString(R.string.assign_task_to_user)


        run {
            /*****Logic to get data*****/
            val state = intent.getStringExtra("stateId")
            val canonicalName = prefsDataManager.formCanonicalName
            val territory = prefsDataManager.formTerritoryCode
            mPresenter.loadAssignableUsers(state,canonicalName,territory)
        }

        btnAssign.text = getString(R.string.assign_cap)

        btnAssign.setOnClickListener {

            // A click with nothing selected does nothing, so the screen stays open.
            if(selectedUser != null){
                val intent = Intent()
                // The result carries only the chosen user's id, under the key "userId".
                intent.putExtra("userId",selectedUser!!.userId)
                setResult(Activity.RESULT_OK,intent)

                finish()
            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView also closes any request still running, so no callback reaches
        // this destroyed activity.
        mPresenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val materialMenuInflater = MaterialMenuInflater.with(this)
        materialMenuInflater.setDefaultColor(modifyThemeColour.iconColor)
        materialMenuInflater.inflate(R.menu.menu_select_assign_user, menu)



        // A missing search item or action view only disables search; the menu itself is still
        // shown because true is returned below.
        try{
            searchMenuItem = menu!!.findItem(R.id.menuSearch)
            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView

            searchView.setOnQueryTextListener(this)

            MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {

                    Timber.d("search collapse")
                    setSearchActive(false)
                    if (adapter != null) {
                        // Clears the adapter's own filter with an empty query; returning true lets
                        // the item collapse.
                        adapter!!.filter.filter("")
                    }
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {

                    Timber.d("search expand")
                    return true
                }
            })
        } catch (e:Exception){e.printStackTrace()}

        return true
    }



    /**
     * Each call builds a new adapter, so a second showUsers replaces any earlier adapter along
     * with its selection.
     */
    fun setupRecycler() {
        adapter = AssignUserAdapter(this, filteredUsers, false, modifyThemeColour,object: AssignUserAdapter.AssignUserListener{
            override fun onItemSelected(position: Int) {
                // Positions index filteredUsers, so they are only valid for the list as currently
                // filtered.
                selectedUser = filteredUsers[position]

            }

            override fun onSelectionChanged(animate: Boolean) {
                // The flag both enables the button and picks its colours: green with white text
                // when a user is selected, grey otherwise.
                btnAssign.setEnabled(animate)

                if(animate){

                    btnAssign.setBackgroundColor(resources.getColor(R.color.search_green_btn))
                    btnAssign.setTextColor(resources.getColor(R.color.white))

                }
                else{
                    btnAssign.setBackgroundColor(resources.getColor(R.color.colorMediumGrey))
                    btnAssign.setTextColor(resources.getColor(R.color.grey_dark_secondary))

                }

            }

        })

        recyclerview.adapter = adapter

    }

    override fun showUsers(assignUsers: List<AssignUserData>) {
        // The list is kept by reference, while filteredUsers gets its own copy of the elements.
        allUsers = assignUsers
        filteredUsers.clear()
        filteredUsers.addAll(allUsers?: ArrayList())
        setupRecycler()
    }

    /**
     * An empty filter restores every user. Otherwise the match is a case-insensitive substring
     * test on name, and users with a null name are skipped. For example, "an" keeps "Anita" and
     * "Dan" but drops "Bob".
     */
    private fun filterUsers(filter : String) {

        if (filter.isEmpty()) {
            filteredUsers.clear()
            filteredUsers.addAll(allUsers!!)
        }
        else{
            // Matches are collected into a separate list first and then copied into filteredUsers,
            // so the adapter's list object stays the same.
            val filteredM = ArrayList<AssignUserData>()
            for(item in allUsers!!){
                if(item.name != null && item.name!!.toLowerCase().contains(filter.toLowerCase())){
                    filteredM.add(item)

                }

            }

            filteredUsers.clear()
            filteredUsers.addAll(filteredM)

        }

        // A held position would mark a different user in the refilled list.
        if (adapter!!.selectedPositions.isNotEmpty()) {
            adapter!!.selectedPositions.clear()
            selectedUser = null
            // Calling the listener directly greys out the button, just as deselecting the row
            // would.
            adapter!!.listener.onSelectionChanged(false)
        }
        // Runs after every refill so the rows match the new contents.
        adapter!!.notifyDataSetChanged()
    }



    fun tintOverflowIcon(toolbar: Toolbar, color: Int) {
        val overflowIcon: Drawable = toolbar.overflowIcon ?: return
        // Wrapping and then mutating keeps the tint on this toolbar's drawable rather than on
        // state shared with other users of the icon; the wrapped drawable is set back because it
        // may be a new object.
        val wrapped: Drawable = DrawableCompat.wrap(overflowIcon)
        DrawableCompat.setTint(wrapped.mutate(), color)
        toolbar.overflowIcon = wrapped
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back, and the item still goes on to the superclass.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onQueryTextChange(query: String?): Boolean {

        Timber.d("search onQueryTextChange  $query")
        // Before users arrive the adapter is null, so typed text is ignored until the list loads.
        if(adapter != null){
            filterUsers(query!!)
        }

        if (query!!.isNotEmpty()) {

            searchActive = true
        }

        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        Timber.d("search onQueryTextSubmit")
        // Nothing extra happens on submit, since each keystroke has already filtered the list.
        return false
    }

    fun setSearchActive(searchActive: Boolean) {
        this.searchActive = searchActive
    }


}
