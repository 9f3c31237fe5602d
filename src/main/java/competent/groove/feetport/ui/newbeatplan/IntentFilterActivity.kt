/*
 * Takes a notification payload passed as a JSON "data" extra and routes it to
 * CustomerDetailActivity. onCreate injects dependencies and checks two things: the payload's user
 * id must match the logged-in user, and its type must be create_task, view_contact or
 * create_meeting. It then stores the collection as the channel id and asks the presenter to assign
 * the record. The customer record later arrives through showCustomerDetail, which loads the form
 * metadata for that channel, maps configured columns of the record into a BeatPlanItem and a
 * DataModel, and hands both to CustomerDetailActivity. Each failure path hides the progress bar
 * and shows an error.
 */
package competent.groove.feetport.ui.newbeatplan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsFieldsPriority
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem
import competent.groove.feetport.ui.collection.CustomerDetailActivity
import competent.groove.feetport.ui.newbeatplan.c.CustomerDetailView
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenter
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.DateUtils
import io.realm.RealmList
import org.json.JSONObject
import javax.inject.Inject
import timber.log.Timber

class IntentFilterActivity : BaseActivity(), CustomerDetailView {
    private var intentData: JSONObject? = null
    /**
     * Set by showCustomerDetail. findDetailValue dereferences it with !!, so the resolve methods
     * must run only after it is assigned.
     */
    private var customerDetail: CustomerDetailData? = null

    /**
     * Both models are filled by showCustomerDetail and sent by openCustomerDetail: beatPlanModel
     * as an extra under AppConstants.paramKey, and dataModel as Gson JSON under "data".
     */
    private val beatPlanModel: BeatPlanItem = BeatPlanItem()
    private val dataModel: DataModel = DataModel()

    /**
     * These are filled by activityComponent().inject(this) in onCreate, so none of them can be
     * used before that call.
     */
    lateinit @Inject
    var intentFilterPresenter: IntentFilterPresenter

    lateinit @Inject
    var prefsDataManager: PrefsDataManager

    lateinit @Inject
    var dataManager: DataManager




    private fun openCustomerDetail() {
        try {
            // Any exception in this block, including a null intentData, is only printed, and the
            // screen stays open without navigating.
            val type = intentData!!.optString("type")

            var intent: Intent? = null
            intent = Intent(this, CustomerDetailActivity::class.java);

            intent.putExtra(AppConstants.paramKey, beatPlanModel)
            intent.putExtra("data", Gson().toJson(dataModel))

            prefsDataManager.avatarPath = type
            startActivity(intent)
            // finish removes this routing screen, so Back from the detail screen does not return
            // to it.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * Reads the column name of the first configured address field and returns the matching
     * customer value. A null value gives "", and an empty address_fields list throws inside the
     * try, which also gives "". The metadata lookup sits outside the try, so a missing
     * FormsMetaData throws to the caller.
     */
    private fun resolveAddress(): String {
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)!!
        try {
            colllectionMetaData.address_fields[0]!!.value?.let {

                return if (it == ("")) "" else findDetailValue(it)
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }

        return ""
    }

    /**
     * Works the same way as resolveAddress, but uses email_fields[0].
     */
    private fun resolveEmail(): String {
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)!!
        try {
            colllectionMetaData.email_fields[0]!!.value?.let {

                return if (it == ("")) "" else findDetailValue(it)
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }

        return ""
    }

    /**
     * Works the same way as resolveAddress, but uses phone_fields[0].
     */
    private fun resolvePhone(): String {
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)!!
        try {
            colllectionMetaData.phone_fields[0]!!.value?.let {

                return if (it == ("")) "" else findDetailValue(it)
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }

        return ""
    }

    /**
     * Returns the customer value for the first priority field's column. For example, with priority
     * cols [code, region] and a record item with key "code" and value "C12", it returns "C12". An
     * empty list, or a lookup that throws, gives "".
     */
    private fun resolvePriorityFirst(): String {
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)
        val priorityCols = getPriorityFields(colllectionMetaData!!)
        try {
            return if (priorityCols.size > 0) {
                val priorityData = priorityCols[0]
                findDetailValue(priorityData.col)
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Needs at least two priority fields. With [code, region] it returns the value under key
     * "region", and with a single field it returns "".
     */
    private fun resolvePrioritySecond(): String {
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)
        val priorityCols = getPriorityFields(colllectionMetaData!!)
        try {
            return if (priorityCols.size > 0 && priorityCols.size > 1) {
                val priorityData = priorityCols[1]
                findDetailValue(priorityData.col)
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    // Looks up the customer detail value whose key matches the given column name.
    private fun findDetailValue(col: String): String {

        // A linear scan in which the first item whose key equals col wins, and no match falls
        // through to "". Both customerDetail and its items must be non-null.
        customerDetail!!.items!!.let {
            for (i in it.indices) {
                if (customerDetail!!.items!![i].key == col) return customerDetail!!.items!![i].value
            }
        }

        return ""
    }

    /**
     * Metadata is keyed by the channel id, which onCreate sets to the collection name from the
     * payload.
     */
    fun loadFormsMetaData(channelId: String): FormsMetaData? {
        return dataManager.getFormsMetaDataByUid(channelId)
    }

    /**
     * Logs the metadata name and the priority field count, then returns priority_fields unchanged.
     * The !! on size throws if that list is null.
     */
    fun getPriorityFields(colllectionMetaData: FormsMetaData): RealmList<FormsFieldsPriority> {
        Timber.d("getBeatPlanDataFromDB colllectionMetaData " + colllectionMetaData?.canonical_name)
        val priorityCols = colllectionMetaData.priority_fields

        Timber.d("getBeatPlanDataFromDB priorityCols " + colllectionMetaData?.priority_fields + "size  " + colllectionMetaData?.priority_fields!!.size)

        return priorityCols
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intent_filter)
        activityComponent().inject(this)
        intentFilterPresenter.attachView(this)

        try {
            val data = intent.getStringExtra("data")
            // Throws if the "data" extra is missing or not JSON; the catch below hides the progress
            // bar and shows an error.
            intentData = JSONObject(data!!)

            // optJSONObject returns null when "user" is missing, so the chained optString throws
            // and control lands in the catch.
            val userId = intentData!!.optJSONObject("user").optString("id")
            if (userId == dataManager.getLoginUserId()) {
                val type = intentData!!.optString("type")
                // Other types get an error instead.
                if (type.equals("create_task" ) || type.equals("view_contact") || type.equals("create_meeting")) {
                    val jsonData = intentData!!.optJSONObject("data")
                    val colId = jsonData.optString("col_id")
                    val collection = jsonData.optString("collection")
                    // channelId must be stored before assignToMe, because showCustomerDetail and
                    // each resolver load metadata through it.
                    prefsDataManager.channelId=(collection)
                    // Every "df_" occurrence is removed, so collection "df_leads" is sent as
                    // "leads" together with the record id.
                    intentFilterPresenter.assignToMe(collection.replace("df_", ""), colId)
                } else {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    showError("Notification type not supported")
                }
            } else {
                val pbh = findViewById<ProgressBar>(R.id.progress)
                pbh.visibility = View.GONE
                showError("User not matched")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            showError("Invalid notification data")
        }
    }

    /**
     * Receives the customer record through the CustomerDetailView interface. It needs metadata for
     * the current channel and at least one assigned activity; without either it shows an error and
     * does not navigate.
     */
    override fun showCustomerDetail(custDetail: CustomerDetailData?) {
        customerDetail = custDetail
        val colllectionMetaData = loadFormsMetaData(prefsDataManager.channelId)
        if (colllectionMetaData == null) {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            showError("collection not assigned")
            return
        }

        getPriorityFields(colllectionMetaData)
        prefsDataManager.setLastSyncTime(colllectionMetaData.form_id)
        // beatPlanModel fields carry other data here: statusText holds the record id, customerId
        // the channel id, outletName the first assigned activity, lastMet the address, category
        // the email, and status the created date.
        beatPlanModel.statusText = ("" + custDetail!!.id)
        beatPlanModel.customerId = "" + prefsDataManager.channelId

        dataModel.id = "" + custDetail.id

        if (colllectionMetaData.assigned_activities == null || colllectionMetaData.assigned_activities.isEmpty()) {
            val pbh = findViewById<ProgressBar>(R.id.progress)
            pbh.visibility = View.GONE
            showError("Activity not match with collection")
            return
        } else {
            // Each resolver reloads the metadata and scans the record. The same values are
            // resolved twice, once for each model.
            dataModel.col1 = resolvePriorityFirst()
            dataModel.col2 = resolvePrioritySecond()
            dataModel.email=resolveEmail()
            dataModel.phoneNumber=resolvePhone()
            dataModel.address=resolveAddress()
            dataModel.assignedActivity = colllectionMetaData.assigned_activities[0].value
            beatPlanModel.outletName = colllectionMetaData.assigned_activities[0].value

            beatPlanModel.priorityOne = resolvePriorityFirst()
            beatPlanModel.restrictType = ""
            beatPlanModel.priorityTwo = resolvePrioritySecond()

            beatPlanModel.phone = resolvePhone()
            beatPlanModel.lastMet = resolveAddress()
            beatPlanModel.category = resolveEmail()


            try {
                // If the conversion fails, the exception is swallowed and status and createdDate
                // keep their defaults.
                val date = DateUtils.convertUtcToDisplayDateLong(custDetail.createdAt)
                beatPlanModel.status = (date)
                dataModel.createdDate=(date)
            } catch (e: Exception) {
            }

            try {
                // contactedAt is parsed and then formatted into a label for both models. A parse
                // or format failure leaves both fields unset.
                val createdAtData = DateUtils.parseIsoDateNoGmt(custDetail.contactedAt)
                beatPlanModel.setSource("" + DateUtils.formatDateLabel(createdAtData))
                dataModel.contactedDate="" + DateUtils.formatDateLabel(createdAtData)
            } catch (e: Exception) {
            }

            // Reached only when both the metadata and an assigned activity exist.
            openCustomerDetail()
        }





    }
}
