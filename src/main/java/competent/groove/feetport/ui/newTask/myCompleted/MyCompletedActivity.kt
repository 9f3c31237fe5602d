/*
 * Shows a themed toolbar screen that hosts a MyCompletedFragment and passes it a JSON filter
 * definition as the "data" argument. onCreate injects dependencies before the theme colours are
 * used, builds the JSON with buildFilterJson, and adds the fragment through showFragment. Both the
 * toolbar home button and the back button finish the activity instead of popping the fragment back
 * stack.
 */
package competent.groove.feetport.ui.newTask.myCompleted

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import competent.groove.feetport.R
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class MyCompletedActivity : BaseActivity() {

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_completed)

        // Must come before the modifyThemeColour calls below, since that field is lateinit and is
        // set only by injection.
        activityComponent().inject(this)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The non-null assertion relies on setSupportActionBar having just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        try {
            supportActionBar!!.title = "My Completed"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            modifyThemeColour.setupToolbarColors(this, findViewById(R.id.toolbar))
            modifyThemeColour.applySystemBarColors(this)
            try {
                // A missing navigation icon throws here, and the inner catch keeps the toolbar and
                // system bar colours already applied.
                val upArrow: Drawable = findViewById<Toolbar>(R.id.toolbar).navigationIcon!!
                upArrow.setColorFilter(
                    modifyThemeColour.primaryColorInt,
                    PorterDuff.Mode.SRC_ATOP
                )
            } catch (ignordable: Exception) {
                ignordable.printStackTrace()
            }
        } catch (ignorable: Exception) {
            ignorable.printStackTrace()
        }

        val fragmentArguments = Bundle()
        fragmentArguments.putString("data", buildFilterJson())

        val fragment = MyCompletedFragment()
        fragment.arguments = fragmentArguments


        showFragment(fragment)
    }

    /**
     * Builds an object with module "tasks" and three criteria in a fixed order, each with field,
     * label, interface_id 4, operator and value. Two criteria carry the literal text
     * "{{user.user_id}}" as their value, for example
     * {"field":"modified_by","operator":"equal_to","value":"{{user.user_id}}",...}.
     */
    private fun buildFilterJson(): String {
        val criterias = JSONArray()

        val modifiedByCriteria = JSONObject().apply {
            put("field", "modified_by")
            put("label", "Modified by")
            put("interface_id", 4)
            put("operator", "equal_to")
            put("value", "{{user.user_id}}")
        }
        criterias.put(modifiedByCriteria)

        val completedDateCriteria = JSONObject().apply {
            put("field", "f_complete_date")
            put("label", "Completed date")
            put("interface_id", 4)
            put("operator", "is_not_empty")
            put("value", "")
        }
        criterias.put(completedDateCriteria)

        val fieldIdCriteria = JSONObject().apply {
            put("field", "field_id")
            put("label", "Field id")
            put("interface_id", 4)
            put("operator", "equal_to")
            put("value", "{{user.user_id}}")
        }
        criterias.put(fieldIdCriteria)

        val jsonObject = JSONObject()
        jsonObject.put("name", "")
        jsonObject.put("module", "tasks")
        jsonObject.put("cannonical_name", "")
        jsonObject.put("filter_list", criterias)

        // JSONObject.toString produces compact JSON without whitespace, which is the string the
        // fragment reads under "data".
        return jsonObject.toString()
    }

    /**
     * Adds rather than replaces, and records the transaction on the back stack; a null fragment
     * throws at the assertion, which is caught and printed, so nothing is shown.
     */
    fun showFragment(fragment: Fragment?) {
        try {
            val fm: FragmentManager = supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.add(R.id.containerMyCompleted, fragment!!)
            ft.addToBackStack(null)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Home finishes the activity but still falls through to the superclass handler for its return
     * value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Skipping super means the back stack entry from showFragment is never popped; back closes the
     * activity directly.
     */
    override fun onBackPressed() {
        finish()
    }
}
