/*
 * Lets the user pick one of the locally stored collections, saves its canonical name as the
 * channel id in preferences, and opens the contact selection screen under request code 102.
 * onCreate themes the toolbar, greys out the floating check button, wires its click handler and
 * then calls loadCollections. loadCollections fills the list and preselects either the collection
 * named by the "collection" extra or the first one. With a selection it opens the next screen at
 * once. When that screen returns OK with data, onActivityResult returns the stored channel id and
 * the returned extras to the caller and finishes.
 */
package competent.groove.feetport.ui.dashboard

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.ColllectionMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.dashboard.adapter.CollectionSelectionAdapter
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactSelectionActivity
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject

class CollectionSelectionActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var prefsDataManager: PrefsDataManager
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    private var adapter: CollectionSelectionAdapter?=null
     /**
      * Null until a row is tapped or a collection is preselected; while it is null the check
      * button does nothing.
      */
     var selectedCollection: ColllectionMetaData?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_selection)
        // Injection must happen before any injected field is read, because reading an unset
        // lateinit field throws.
        activityComponent().inject(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Theming errors are only logged, so a failure here still leaves a working screen.
        try {
            modifyThemeColour.setupToolbarColors(this, findViewById(R.id.toolbar))
            modifyThemeColour.applySystemBarColors(this)
            // Tint the toolbar navigation icon
            try {
                findViewById<Toolbar>(R.id.toolbar).navigationIcon!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        supportActionBar!!.title = "Select Collection"
        // Initialize FAB with default grey color (colors will be updated when selection changes)
        try {
            // The button starts grey with a grey icon to show that nothing is chosen yet. A
            // preselection in loadCollections recolours it straight away.
            findViewById<FloatingActionButton>(R.id.fabSelection).colorNormal = modifyThemeColour.parseColorOrDefault("#c4c4c4")
            findViewById<FloatingActionButton>(R.id.fabSelection).colorPressed = modifyThemeColour.parseColorOrDefault("#c4c4c4")
            findViewById<FloatingActionButton>(R.id.fabSelection).setImageDrawable(getDrawableWithColor("check", resources.getColor(R.color.grey_dark_secondary)))
            findViewById<FloatingActionButton>(R.id.fabSelection).setOnClickListener { v: View? ->
                if (selectedCollection != null) {
                    // The saved id is what onActivityResult later returns under the "collection"
                    // key.
                    prefsDataManager.setChannelId(selectedCollection!!.canonical_name)
                    val intent = Intent(this@CollectionSelectionActivity, BeatPlanContactSelectionActivity::class.java)
                    this@CollectionSelectionActivity.startActivityForResult(intent, 102)
                }
            }
        } catch (ex: Exception) {
        }
        loadCollections()
    }

    private fun loadCollections() {
        val mCollectiondata = dataManager.allCollectionMetaData
        // The listener indexes mCollectiondata by adapter position, so the adapter must show rows
        // in the same order as this list, which is assigned to it below.
        adapter = CollectionSelectionAdapter(this, prefsDataManager, object : CollectionSelectionAdapter.OnCollectionSelectedListener {
            override fun onItemSelected(position: Int) {
                selectedCollection = mCollectiondata[position]
                if (selectedCollection != null) {
                    findViewById<FloatingActionButton>(R.id.fabSelection).colorNormal = modifyThemeColour.primaryDarkColorInt
                    findViewById<FloatingActionButton>(R.id.fabSelection).colorPressed = modifyThemeColour.primaryDarkColorInt
                    findViewById<FloatingActionButton>(R.id.fabSelection).setImageDrawable(getDrawable("check", modifyThemeColour.primaryColor))
                } else {
                    findViewById<FloatingActionButton>(R.id.fabSelection).colorNormal = modifyThemeColour.parseColorOrDefault("#c4c4c4")
                    findViewById<FloatingActionButton>(R.id.fabSelection).colorPressed = modifyThemeColour.parseColorOrDefault("#c4c4c4")
                    findViewById<FloatingActionButton>(R.id.fabSelection).setImageDrawable(getDrawableWithColor("check", modifyThemeColour.parseColorOrDefault("#767676")))
                }
            }

        })
        findViewById<RecyclerView>(R.id.rcyCollectionSelection).adapter = adapter
        "assigne ===>" + mCollectiondata.size

        adapter!!.collections = mCollectiondata
        // Pre-select collection if specified in intent
        if (intent.getStringExtra("collection")?.isEmpty() != false) {
            if (mCollectiondata.isNotEmpty()) {
                selectedCollection = mCollectiondata[0]
            }
        } else {
            // This is a linear search by canonical_name that stops at the first match. If no name
            // matches, selectedCollection stays null, the button stays grey and no screen is
            // opened.
            run {
                var i = 0
                val size = mCollectiondata.size
                while (i < size) {
                    val collection = mCollectiondata[i]
                    if (collection.canonical_name == intent.getStringExtra("collection")){
                        selectedCollection=mCollectiondata[i]
                        break
                    }
                    i++
                }
            }
        }

        // Any selection, including the default first item, opens the contact screen without a tap.
        // So with a non-empty list the user lands on the next screen directly, and this list shows
        // only after coming back.
        if (selectedCollection!=null){
            adapter!!.selectCanonicalName(selectedCollection!!.canonical_name)
            findViewById<FloatingActionButton>(R.id.fabSelection).colorNormal = modifyThemeColour.primaryDarkColorInt
            findViewById<FloatingActionButton>(R.id.fabSelection).colorPressed = modifyThemeColour.primaryDarkColorInt
            findViewById<FloatingActionButton>(R.id.fabSelection).setImageDrawable(getDrawable("check", modifyThemeColour.primaryColor))
            prefsDataManager.setChannelId(selectedCollection!!.canonical_name)
            val intent = Intent(this@CollectionSelectionActivity, BeatPlanContactSelectionActivity::class.java)
            // The caller's extras are passed on only when a specific collection was requested.
            if (getIntent().getStringExtra("collection")?.isNotEmpty() == true)
                getIntent().extras!!.let { intent.putExtras(it) }
            startActivityForResult(intent, 102)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // finish is followed by the superclass call, and the method's result comes from
                // that call.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed back only for OK with non-null data. In any other case this screen
        // stays open so another collection can be chosen.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val intent = Intent()
                    intent.putExtra("collection", prefsDataManager.channelId)
                    // putExtras copies the returned extras over the new intent. A "collection" key
                    // in data therefore replaces the channel id set just above.
                    intent.putExtras(data)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
