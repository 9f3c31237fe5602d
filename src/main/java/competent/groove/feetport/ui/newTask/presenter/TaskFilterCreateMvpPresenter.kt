/*
 * Creates and updates saved task filters on the server and supplies form field labels for building
 * filter rows. createFilter and updateFilter build the same JSON body: title, module "tasks", the
 * device token, a private flag, the description and the filter list. Each converts that body to
 * Gson and closes any earlier request. It then sends the body with the auth header on an IO thread
 * and handles the reply on the main thread. Both share one subscription, so only the latest
 * request can reach the view. A reply whose status field is 200 ends the screen through
 * finishWithResult. loadFormFields turns a form's fields into labels plus lookup maps from label
 * to interface id and to column name.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context

import com.google.gson.JsonObject

import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.newTask.stage.FilterTaskView
import competent.groove.feetport.utils.JsonConverter

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.Observer
import timber.log.Timber

class TaskFilterCreateMvpPresenter() : BasePresenter<FilterTaskView>(){
    /**
     * The in-flight create or update call; closing it before a new call means a second tap
     * discards the first call's reply.
     */
    private var requestSubscription: Subscription? = null

    @Inject lateinit var mApiHeaders: ApiHeaders
    @Inject lateinit var mPrefsDataManager: PrefsDataManager
    /**
     * Assigned only by the injecting constructor; reading it after the no-arg constructor alone
     * throws.
     */
    lateinit var mDataManager: DataManager
    lateinit var mRestService: ApiService2

    @Inject
    constructor(
        context: Context,
        mDataManager: DataManager,
        mRestService: ApiService2
    ) : this() {
        this.mDataManager = mDataManager
        this.mRestService = mRestService
    }

    /**
     * A null values argument leaves filter_list out of the body, since org.json's put with null
     * removes the key.
     */
    fun createFilter(values: JSONArray?,  title: String, description: String, icon_name: String) {
        // The loading indicator shown here is hidden in onNext or onError.
        attachedView!!.showLoading()

        var filterJson = JSONObject()
        // If a put fails, the catch still lets the request go out with whichever fields were
        // already added.
        try {

            filterJson.put("name", title)
            filterJson.put("module", "tasks")
            filterJson.put("cannonical_name", "" + mPrefsDataManager.deviceToken)
            filterJson.put("is_public", false)
            filterJson.put("description", "" + description)

            filterJson.put("filter_list", values)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The service takes a Gson object, so the org.json body is converted first.
        var gson_request = JsonConverter.toGsonObject(filterJson)


        // Drops any earlier create or update still running before this one starts.
        Closeables.closeQuietly(requestSubscription)
        val map = mApiHeaders.auth3_0Header

        val call = mRestService.createGlobalFilter(map, gson_request)
        requestSubscription = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JsonObject> {
                override fun onCompleted() {
                    Timber.d("getTopicsUserData onCompleted ")
                }

                // Loading is hidden before the status check, so a non-200 reply leaves the screen
                // open with no message shown.
                override fun onNext(jsonObjectResponse: JsonObject) {
                    Timber.d("getTopicsUserData onNextinserted ")
                    try {
                        attachedView!!.hideLoading()
                        val response = JsonConverter.toOrgJson(jsonObjectResponse)
                        // optInt gives 0 when status is missing or not a number, so such replies
                        // do not finish the screen.
                        if (response.optInt("status") == 200) {
                            attachedView!!.finishWithResult()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Transport and HTTP failures both go to the view's shared error handler.
                override fun onError(e: Throwable) {
                    Timber.d("getTopicsUserData error " + e)
                    attachedView!!.hideLoading()
                    attachedView!!.handleRetrofitError(e)
                }

            })
    }
    fun getFormsMetaData(filterFormId: String?): FormsMetaData? {

        // Returns null when no form matches; callers must handle that.
        return mDataManager.findFormsMetaData(filterFormId)
    }

    fun loadFormFields(filterFormUid: String?) {
        try {
            // A missing form throws at !!, and the outer catch leaves the view untouched.
            val colllectionMetaData = getFormsMetaData(filterFormUid)!!
            val items = ArrayList<String>()
            // "Select" sits at index 0 and maps to itself for titles but has no column name entry.
            items.add("Select")
            val titleValuesMap = HashMap<String, String>()
            val columnNamesMap = HashMap<String, String>()
            titleValuesMap.put("Select","Select")
            val fields = colllectionMetaData.fields
            for (fposition in fields.indices) {
                try {
                    val fieldsData = colllectionMetaData.fields[fposition]
                    // Only fields with both a column name and an interface id are offered. For
                    // example, a field with a label but an empty column name is skipped.
                    if (!fieldsData!!.column_name.isNullOrEmpty() && !fieldsData.interface_id.isNullOrEmpty()) {
                        items.add(""+colllectionMetaData.fields[fposition]!!.label_name)
                        // Keyed by label, so duplicate labels appear twice in items, but each map
                        // keeps only the last field's values.
                        titleValuesMap.put(""+colllectionMetaData.fields[fposition]!!.label_name,
                            ""+colllectionMetaData.fields[fposition]!!.interface_id)
                        columnNamesMap.put(""+colllectionMetaData.fields[fposition]!!.label_name,
                            ""+colllectionMetaData.fields[fposition]!!.column_name)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            // An error from the view's showLabels is caught here, so it does not reach the outer
            // handler.
            try {
                (attachedView as FilterTaskView).showLabels(items,titleValuesMap,columnNamesMap)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Sends the same body as createFilter to the update endpoint, with auto_id naming the filter
     * to replace.
     */
    fun updateFilter(values: JSONArray?, auto_id: String, title: String, description: String) {

        attachedView!!.showLoading()

        var filterJson = JSONObject()
        try {

            filterJson.put("name", title)
            filterJson.put("description", "" + description)
            filterJson.put("module", "tasks")
            filterJson.put("cannonical_name", "" + mPrefsDataManager.deviceToken)
            filterJson.put("is_public", false)

            filterJson.put("filter_list", values)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        var gson_request = JsonConverter.toGsonObject(filterJson)


        Closeables.closeQuietly(requestSubscription)
        val map = mApiHeaders.auth3_0Header

        val call = mRestService.updateGlobalFilter(map, auto_id, gson_request)
        requestSubscription = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JsonObject> {
                override fun onCompleted() {
                    Timber.d("getTopicsUserData onCompleted ")
                }

                override fun onNext(jsonObjectResponse: JsonObject) {
                    Timber.d("getTopicsUserData onNextinserted ")
                    try {
                        attachedView!!.hideLoading()
                        val response = JsonConverter.toOrgJson(jsonObjectResponse)
                        if (response.optInt("status") == 200) {
                            attachedView!!.finishWithResult()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onError(e: Throwable) {
                    Timber.d("getTopicsUserData error " + e)
                    attachedView!!.hideLoading()
                    attachedView!!.handleRetrofitError(e)
                }

            })
    }


}
