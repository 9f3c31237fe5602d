/*
 * Hosts the task screens behind a bottom navigation bar and swaps fragments into the frame layout
 * as tabs change. onCreate injects dependencies, themes the toolbar and the two floating buttons,
 * optionally loads a form from a shortcut intent into preferences, and then builds the bar. Which
 * tabs exist depends on the manager flag and on RolesPermissions, so tab positions shift per user,
 * and the tab listener re-checks the same conditions to map a position back to a fragment. The
 * last selected position is kept in a companion field shared by every instance and reapplied when
 * the bar is built.
 */
package competent.groove.feetport.ui.newTask

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.mikepenz.iconics.IconicsDrawable

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormTerritories
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.LoginUser
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.all.AllNewTaskFragment
import competent.groove.feetport.ui.newTask.filter.FilterNewTaskFragment
import competent.groove.feetport.ui.newTask.me.MeFragment
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.newTask.team.TeamFragment
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import kotlinx.android.synthetic.main.activity_task_stage_list.*

import javax.inject.Inject

class TaskStageListActivity : BaseActivity(), MeFragment.Listener {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var rolesPermissions: RolesPermissions

    /**
     * Shows the add button only when the role may create manual tasks; called on entry and
     * whenever a tab that keeps the buttons is chosen.
     */
    private fun refreshAddFab() {
        if (rolesPermissions.canCreateManualTask()) {
            fab_Add.setVisibility(View.VISIBLE)
        } else {
            fab_Add.setVisibility(View.GONE)
        }
    }

    /**
     * Same rule as refreshAddFab, driven by the search permission.
     */
    private fun refreshSearchFab() {
        if (rolesPermissions.canSearchTask()) {
            fab_search.setVisibility(View.VISIBLE)
        } else {
            fab_search.setVisibility(View.GONE)
        }
    }

    /**
     * Tabs are appended in a fixed order (Me, Team, All, Filters), but only Me is unconditional.
     * For example, a manager with canViewUserSpecificUsers false and canSearchTask true gets Me=0,
     * Team=1, All=2, Filters=3, while a non-manager with only search gets Me=0, Filters=1.
     */
    private fun setupBottomNavigation() {
        bottomNavBar.setMode(1)
        // A failure to read the primary colour is printed and the bar keeps its default
        // background.
        try {
            bottomNavBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bottomNavBar.addItem(
            BottomNavigationItem(
                createIconDrawable("directions_walk"),
                "Me"
            ).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())
        )

        val loginUser: LoginUser = dataManager.getUserInfo()

        // The manager flag is compared as the string "1"; any other value, including null, hides
        // the Team tab.
        if (loginUser.getIs_manager() == "1") {
            bottomNavBar.addItem(
                BottomNavigationItem(
                    createIconDrawable("group"),
                    "Team"
                ).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                    .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())
            )
        }

        if (!rolesPermissions.canViewUserSpecificUsers()) {
            bottomNavBar
                .addItem(
                    BottomNavigationItem(
                        createIconDrawable("location_city"),
                        "All"
                    ).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                        .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())
                )
        }


        if (rolesPermissions.canSearchTask()) {
            bottomNavBar
                .addItem(BottomNavigationItem(createIconDrawable("filter_alt"), "Filters").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                    .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))
        }

        // initialise() renders the items added above, so every addItem call has to come before it.
        bottomNavBar.setFirstSelectedPosition(0).initialise()

        // The listener is registered after initialise, so the first-position selection made there
        // does not pass through this switch.
        bottomNavBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(i: Int) {
                // Records the position in the shared companion field before the fragment is
                // chosen, so a later build of the bar can return to it.
                setSelectedTab(i)
                // MeFragment is the fallback whenever no branch below matches the position.
                var selectedFragment: BaseFragment = MeFragment()
                when (i) {
                    0 -> {
                        refreshAddFab()
                        refreshSearchFab()
                        selectedFragment = MeFragment()
                    }

                    // Position 1 holds whichever tab was added second, so the checks follow the
                    // same order as the addItem calls: Team for managers, else All, else Filters.
                    // The Filters tab hides both buttons instead of consulting permissions.
                    1 -> {
                        val user: LoginUser = dataManager.getUserInfo()
                        if (user.getIs_manager() == "1") {
                            refreshAddFab()
                            refreshSearchFab()
                            selectedFragment = TeamFragment()
                        } else if (!rolesPermissions.canViewUserSpecificUsers()) {
                            refreshAddFab()
                            refreshSearchFab()
                            selectedFragment = AllNewTaskFragment()
                        } else if (rolesPermissions.canSearchTask()) {
                            fab_Add.setVisibility(View.GONE)
                            fab_search.setVisibility(View.GONE)
                            selectedFragment = FilterNewTaskFragment()
                        }
                    }

                    // Position 2 is All only when both Team and All were added; otherwise it can
                    // only be Filters, as with a manager who lacks All, giving Me=0, Team=1,
                    // Filters=2.
                    2 -> {
                        if (dataManager.getUserInfo().getIs_manager() == "1" && !rolesPermissions.canViewUserSpecificUsers()) {
                            refreshAddFab()
                            refreshSearchFab()
                            selectedFragment = AllNewTaskFragment()
                        } else if (rolesPermissions.canSearchTask()) {
                            fab_Add.setVisibility(View.GONE)
                            fab_search.setVisibility(View.GONE)
                            selectedFragment = FilterNewTaskFragment()
                        }
                    }

                    // Position 3 exists only when all four tabs were added, so it can only be
                    // Filters.
                    3 -> {
                        if (rolesPermissions.canSearchTask()) {
                            fab_Add.setVisibility(View.GONE)
                            fab_search.setVisibility(View.GONE)
                            selectedFragment = FilterNewTaskFragment()
                        }
                    }
                }
                // Fragments are never added to the back stack from tab changes, and no shared
                // element is used, so no view holder is passed.
                showFragment(false, selectedFragment, false, null)
            }

            override fun onTabUnselected(i: Int) {

            }

            override fun onTabReselected(i: Int) {

            }
        })
        // Any exception while reselecting the stored tab is swallowed and the bar stays on
        // position 0.
        try {
            getIntent().getIntExtra("selectedTab", 0)
            bottomNavBar.selectTab(selectedTabIndex)
        } catch (ignored: Exception) {

        }
    }

    /**
     * In dark mode the floating buttons are hidden and darkened toolbar colours applied; leaving
     * it restores the title from preferences, the normal colours and the buttons.
     */
    override fun onThemeChanged(isDarkMode: Boolean) {
        if (isDarkMode) {
            modifyThemeColour.setupToolbarDarkenedColors(this, toolbar)
            lnrFab.setVisibility(View.GONE)
        } else {
            val actionBar = getSupportActionBar()!!
            actionBar.setTitle(prefsDataManager.getUserId())
            modifyThemeColour.setupToolbarColors(this, toolbar)
            lnrFab.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Resets the toolbar to its normal state, matching the light branch of onThemeChanged.
     */
    override fun onPageChanged() {
        val actionBar = getSupportActionBar()!!
        actionBar.setTitle(prefsDataManager.getUserId())
        modifyThemeColour.setupToolbarColors(this, toolbar)
        lnrFab.setVisibility(View.VISIBLE)
    }

    /**
     * Swaps the given fragment into R.id.frame_layout, keyed by its class name. If
     * popBackStackImmediate finds a back-stack entry with that name it pops back to it and returns
     * true, and then no replace happens. useSharedElement requires a non-null holder, since its
     * card view is read with !!.
     */
    fun showFragment(addToBackStack: Boolean, fragment: Fragment, useSharedElement: Boolean,
        holder: ItemViewHolder?
    ) {
        try {
            // Each call gives the fragment a fresh empty arguments bundle; an exception from
            // setArguments is printed and the transaction still proceeds.
            fragment.setArguments(Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val uniqueKey = fragment.javaClass.name
        val currentFragment = fragmentManager.popBackStackImmediate(uniqueKey, 0)
        if (!currentFragment) {
            fragmentTransaction.replace(R.id.frame_layout, fragment)
            if (useSharedElement) {
                fragmentTransaction.addSharedElement(
                    holder!!.cardview,
                    "cardTransition"
                )
            }
        }
        fragmentTransaction.setTransition(4099)
        if (addToBackStack) {
            // The class-name key is used as the back-stack entry name so a later
            // popBackStackImmediate with the same key can find it.
            fragmentTransaction.addToBackStack(uniqueKey)
        }
        fragmentTransaction.commit()
    }

    /**
     * Builds a 24dp icon by prefixing the name with "ic_", e.g. "group" becomes IconName.ic_group.
     * valueOf throws IllegalArgumentException for a name with no matching constant, and nothing
     * here catches it.
     */
    fun createIconDrawable(name: String): Drawable {
        val drawable = IconicsDrawable(this)
        drawable.icon(IconType.IconName.valueOf("ic_$name"))
        drawable.sizeDp(24)
        return drawable
    }

    /**
     * The retry counter in preferences is reset to 0 after the default back handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        prefsDataManager.setRetryCount(0)
    }

    /**
     * setContentView must come before any synthetic view access, and injection must come before
     * refreshAddFab and the theme calls, which use injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_stage_list)
        activityComponent().inject(this)

        // The toolbar has to be set as the support action bar first, or the
        // getSupportActionBar()!! calls below would throw.
        setSupportActionBar(toolbar)

        val actionBar = getSupportActionBar()!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        val actionBar1 = getSupportActionBar()!!
        actionBar1.setDisplayShowHomeEnabled(true)

        // Both buttons are tinted only on Lollipop and above; an exception while tinting is
        // printed and the rest of setup continues.
        try {
            // Set the colours for the add FAB
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_Add.setBackgroundTintList(
                    ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt())
                )
                fab_Add.setImageDrawable(
                    getDrawable(
                        "add",
                        modifyThemeColour.getPrimaryDarkColor()
                    )
                )
            }

            // Set the colours for the search FAB
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_search.setBackgroundTintList(
                    ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt())
                )
                fab_search.setImageDrawable(
                    getDrawable(
                        "search",
                        modifyThemeColour.getPrimaryColor()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        refreshAddFab()
        refreshSearchFab()

        // The inner try lets a missing navigation icon fail alone, without skipping the toolbar
        // and system bar colours already applied.
        try {
            modifyThemeColour.setupToolbarColors(
                this, toolbar
            )
            modifyThemeColour.applySystemBarColors(this)
            try {
                toolbar.getNavigationIcon()!!
                    .setColorFilter(
                        modifyThemeColour.getPrimaryColorInt(),
                        PorterDuff.Mode.SRC_ATOP
                    ) // Icons color
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When launched as a shortcut, the form named by the "canonical" extra is looked up and
        // its fields are written into preferences; the last write replaces the user id, which
        // later sets the toolbar title.
        if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
            val formsMetaData: FormsMetaData? = dataManager.getFormsMetaDataByName(
                getIntent().getStringExtra("canonical")
            )
            if (formsMetaData != null) {
                try {
                    val formName = formsMetaData.getForm_name()
                    prefsDataManager.setSessionId(formName)
                    val actionBar2 = getSupportActionBar()!!
                    actionBar2.setTitle("" + formName)
                    prefsDataManager.setSessionId(formsMetaData.form_name)
                    prefsDataManager.setDeviceToken(formsMetaData.getCanonical_name())
                    prefsDataManager.setLocale(formsMetaData.getForm_shortcode())
                    prefsDataManager.setLastSyncTime(formsMetaData.getForm_id())
                    prefsDataManager.setUserId(formsMetaData.getForm_name())

                    // The territory is looked up by the form name; when none is found, the email
                    // and phone preferences keep their earlier values.
                    val formTerritories: FormTerritories? = dataManager.getFormTerritoryByKey(
                        formsMetaData.getForm_name()
                    )
                    if (formTerritories != null) {
                        prefsDataManager.setEmail(formTerritories.getCode())
                        prefsDataManager.setPhone(formTerritories.getName())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // With no matching form the user is told and the activity finishes, but finish()
                // does not return early, so the navigation setup below still runs for this
                // instance.
                Toast.makeText(this, "Activity not assigned", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        } else {
            val actionBar2 = getSupportActionBar()!!
            actionBar2.setTitle(prefsDataManager.getUserId())
        }

        // Built after the shortcut handling, so the user info and permissions it reads reflect any
        // preference changes made above.
        setupBottomNavigation()

        fab_search
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(
                        this@TaskStageListActivity,
                        SearchTaskActivity::class.java
                    )
                    startActivity(intent)
                }
            })

        fab_Add.setOnClickListener { }
    }

    /**
     * The home arrow runs onBackPressed, so it also resets the retry count; the result from super
     * is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Being in the companion, selectedTabIndex survives across instances of this activity for as
     * long as the process lives.
     */
    companion object {
        // Last selected bottom tab, re-selected when the navigation bar is built
        private var selectedTabIndex = 0

        fun setSelectedTab(index: Int) {
            selectedTabIndex = index
        }
    }
}
