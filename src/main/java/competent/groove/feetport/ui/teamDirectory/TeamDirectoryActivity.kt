/*
 * Shows a team directory as an activity with a themed toolbar and a bottom navigation bar whose
 * tabs depend on the user's manager flag and role permissions. onCreate injects the dependencies
 * first, then themes the toolbar, then builds the bar. Tabs are added in a fixed order: My Team,
 * Users, Subscribers, and Filters, which is always added. Any tab that fails its check is left
 * out. When a tab is selected, its position is turned back into a fragment by re-checking the same
 * conditions, and switchFragment swaps that fragment into frame_layout.
 */
package competent.groove.feetport.ui.teamDirectory

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.mikepenz.iconics.IconicsDrawable
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder
import competent.groove.feetport.ui.teamDirectory.filter.FilterTeamDirectoryFragment
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberFragment
import competent.groove.feetport.ui.teamDirectory.team.TeamListFragment
import competent.groove.feetport.ui.teamDirectory.users.UserListFragment
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject

class TeamDirectoryActivity : BaseActivity() {

    /**
     * Supplies userInfo, whose is_manager string decides both whether the My Team tab exists and
     * how tab positions map to fragments.
     */
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    /**
     * Its canViewWebUser and canViewSubscriber checks gate the Users and Subscribers tabs, and
     * they are checked again on every tab selection.
     */
    @Inject
    lateinit var rolesPermissions: RolesPermissions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_team_directory)

        // Injection must run before any use of the lateinit fields below, or the first access
        // throws UninitializedPropertyAccessException.
        activityComponent().inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // If toolbar or activity theming throws, the outer catch skips the remaining theming steps
        // but the bar is still built.
        try {
            modifyThemeColour.themeToolbar(this, toolbar)

            modifyThemeColour.themeActivity(this)

            try {
                // This has its own try so that a null navigation icon, which makes the !! throw,
                // only loses the icon tint.
                toolbar.navigationIcon!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        supportActionBar!!.setTitle("Team Directory")

        setupBottomNavigation()

    }

    /**
     * Shows the fragment in frame_layout. If isTransition is true, cardViewHolder must be
     * non-null, or the !! throws.
     */
    fun switchFragment(addToBackStack: Boolean,
                       fragment: Fragment,
                       isTransition: Boolean,
                       cardViewHolder: ItemViewHolder?) {


        try {
            // Gives the fragment fresh empty arguments, which replace any it had. A failure is
            // printed and ignored.
            fragment.setArguments(Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fragmentManager = supportFragmentManager

        val fragmentTransaction = fragmentManager.beginTransaction()

        // Using the class name as the tag means each fragment type has at most one tag, which both
        // the pop and addToBackStack use.
        val tag = fragment.javaClass.name

        // With flag 0, popBackStackImmediate pops back to the newest entry with this tag and keeps
        // that entry. It returns true only if such an entry exists, and in that case the existing
        // fragment is reused instead of being replaced.
        if (!fragmentManager.popBackStackImmediate(tag, 0)) {

            fragmentTransaction.replace(R.id.frame_layout, fragment)

            if (isTransition) {
                fragmentTransaction.addSharedElement(cardViewHolder!!.cardview, "cardTransition")
            }
        }

        // This runs even when the pop succeeded, so a transaction is still committed in that case,
        // holding only the transition and the optional back stack entry.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)


        // Tab switches pass false here, so moving between tabs adds no back stack entries.
        if (addToBackStack) {

            fragmentTransaction.addToBackStack(tag)
        }

        fragmentTransaction.commit()
    }

    /**
     * Looks up the enum constant named "ic_" plus name, so "groups" resolves to ic_groups. An
     * unknown name makes valueOf throw IllegalArgumentException.
     */
    fun createIconDrawable(name: String): Drawable {
        val materialDesignIconsDrawable = IconicsDrawable(this)
                .icon(IconType.IconName.valueOf("ic_$name"))
                .sizeDp(24)
        return materialDesignIconsDrawable
    }

    private fun setupBottomNavigation() {

        val bottomNavigationBar = findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)


        try {
            bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor())

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Only the exact string "1" counts as a manager. Any other value, including null, does
        // not.
        if (dataManager.userInfo.is_manager == "1") {

            val teamListItem = BottomNavigationItem(createIconDrawable("groups"), "My Team")
                    .setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                    .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())

            bottomNavigationBar.addItem(teamListItem)

        }

        if (rolesPermissions.canViewWebUser()) {

            val userListItem = BottomNavigationItem(createIconDrawable("person"), "Users")
                    .setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                    .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())

            bottomNavigationBar.addItem(userListItem)
        }

        if (rolesPermissions.canViewSubscriber()) {

            val subscribersListItem = BottomNavigationItem(createIconDrawable("post_add"), "Subcribers")
                    .setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                    .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())

            bottomNavigationBar.addItem(subscribersListItem)
        }

        // Filters is added with no condition, so the bar always has between one and four tabs.
        val filterOtherDataEntriesItem = BottomNavigationItem(createIconDrawable("filter_alt"), "Filters")
                .setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())

        bottomNavigationBar.addItem(filterOtherDataEntriesItem)

        // The first position must be set before initialise, which builds the bar from the items
        // added so far.
        bottomNavigationBar.setFirstSelectedPosition(0)

        bottomNavigationBar.initialise()



        // The positions here follow the order in which the tabs were added above. For example, a
        // manager without the web user permission but with the subscriber permission gets My Team,
        // Subscribers, Filters, so position 1 reaches the second branch and shows
        // SubscriberFragment.
        bottomNavigationBar
                .setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                    override fun onTabSelected(position: Int) {

                        val page: Fragment
                        when (position) {
                            // Position 0 is whichever tab was added first, so the checks follow
                            // the same order as the tabs were added.
                            0 -> {

                                //Check is User Manager?
                                if (dataManager.userInfo.is_manager == "1") {
                                    page = TeamListFragment()
                                }
                                //Check Does User have web_user permission
                                else if (rolesPermissions.canViewWebUser()) {

                                    page = UserListFragment()
                                }
                                //Check Does User have subscriber permission
                                else if (rolesPermissions.canViewSubscriber()) {

                                    page = SubscriberFragment()
                                }
                                //Check is User Manager or Has web_user permission
                                else if (dataManager.userInfo.is_manager == "1" || rolesPermissions.canViewWebUser()) {

                                    page = FilterTeamDirectoryFragment()
                                } else {
                                    page = FilterTeamDirectoryFragment()
                                }
                            }
                            // Position 1 is Users only when My Team came before it. Otherwise it
                            // is Subscribers when some earlier tab exists, and Filters in the
                            // remaining cases.
                            1 -> {

                                //Check is User Manager and Has web_user permission
                                if (dataManager.userInfo.is_manager == "1" && rolesPermissions.canViewWebUser()) {
                                    page = UserListFragment()
                                }
                                //Check Does User have subscriber permission
                                else if (rolesPermissions.canViewSubscriber() && (dataManager.userInfo.is_manager == "1" || rolesPermissions.canViewWebUser())) {
                                    page = SubscriberFragment()
                                }
                                //Check is User Manager or Has web_user permission
                                else if (dataManager.userInfo.is_manager == "1" || rolesPermissions.canViewWebUser()) {

                                    page = FilterTeamDirectoryFragment()
                                } else {
                                    page = FilterTeamDirectoryFragment()
                                }

                            }
                            // A third tab exists only when at least two of the three conditions
                            // hold. Subscribers sits there only when all three hold, and Filters
                            // does in the other cases.
                            2 -> {

                                //Check is User Manager and Has web_user and subscriber permission
                                if (dataManager.userInfo.is_manager == "1" && rolesPermissions.canViewWebUser() && rolesPermissions.canViewSubscriber()) {
                                    page = SubscriberFragment()
                                }
                                //Check is User Manager or Has web_user permission
                                else if (dataManager.userInfo.is_manager == "1" || rolesPermissions.canViewWebUser()) {

                                    page = FilterTeamDirectoryFragment()
                                } else {
                                    page = UserListFragment()
                                }

                            }
                            // A fourth tab exists only when all three conditions hold, and in that
                            // case it is Filters.
                            3 -> {

                                //Check is User Manager or Has web_user permission
                                if (dataManager.userInfo.is_manager == "1" || rolesPermissions.canViewWebUser()) {

                                    page = FilterTeamDirectoryFragment()
                                } else {
                                    page = UserListFragment()
                                }


                            }
                            else -> {
                                page = UserListFragment()
                            }
                        }

                        // Tab changes are never added to the back stack and never use a shared
                        // element transition, so null is passed for the view holder.
                        switchFragment(false, page, false, null)

                    }

                    override fun onTabUnselected(position: Int) {}

                    override fun onTabReselected(position: Int) {}
                })
        // This is called after the listener is attached, so selecting the first tab goes through
        // onTabSelected and loads its fragment.
        bottomNavigationBar.selectTab(0)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The toolbar's up arrow closes the activity, but the result of super is still
            // returned.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

}
