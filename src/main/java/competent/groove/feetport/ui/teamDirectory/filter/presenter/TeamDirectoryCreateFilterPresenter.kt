/*
 * Builds and sends the request bodies that save a new or edited filter for the users module, and
 * supplies the user fields a filter can be built on. createFilter and updateFilter follow one
 * pattern: show loading, assemble a body with org.json, convert it to a Gson object, replace the
 * stored subscription, then call the API on the io scheduler and deliver results on the main
 * thread. Both report success through onFilterCreated only when the response status is 200.
 * loadFilterFields makes no network call; it parses the fixed field list held in filterFieldsJson.
 */
package competent.groove.feetport.ui.teamDirectory.filter.presenter

import android.content.Context
import com.google.gson.JsonObject
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.teamDirectory.filter.view.CreateFilterView
import competent.groove.feetport.utils.JsonConverter
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class TeamDirectoryCreateFilterPresenter : BasePresenter<CreateFilterView> {

    @Inject
    lateinit var mApiHeaders: ApiHeaders
    /**
     * Used only by updateFilter, to supply the cannonical_name value.
     */
    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager
    /**
     * Shared by createFilter and updateFilter, so starting either request replaces the handle of
     * whichever one ran before.
     */
    private var subscription: Subscription? = null
    lateinit var mRestService: ApiService2


    /**
     * Fixed catalogue of eleven user fields, each with column_name, label_name, interface_id and
     * alias; loadFilterFields reads only the first three keys.
     */
    private var filterFieldsJson = "[{\n" +
            "        \"column_name\": \"first_name\",\n" +
            "        \"label_name\": \"First Name\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"last_name\",\n" +
            "        \"label_name\": \"last name\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"username\",\n" +
            "        \"label_name\": \"Username\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"email\",\n" +
            "        \"label_name\": \"Email\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"designation\",\n" +
            "        \"label_name\": \"Designation\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"emp_code\",\n" +
            "        \"label_name\": \"Employee Code\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"mobile_number\",\n" +
            "        \"label_name\": \"Mobile Number\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"track_interval\",\n" +
            "        \"label_name\": \"Track Interval\",\n" +
            "        \"interface_id\": 4,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"appversion\",\n" +
            "        \"label_name\": \"FeetPort Version\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"model\",\n" +
            "        \"label_name\": \"Mobile Model\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }, {\n" +
            "        \"column_name\": \"version\",\n" +
            "        \"label_name\": \"Mobile OS version\",\n" +
            "        \"interface_id\": 42,\n" +
            "        \"alias\": \"a\"\n" +
            "    }\n" +
            "]"

    constructor() : super()

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : super() {
        this.mRestService = mRestService
    }

    fun createFilter(array: JSONArray?, title: String, description: String, icon_name: String) {
        attachedView.showLoading()
        // The body holds name, module fixed to "users", an empty cannonical_name, is_public false,
        // description and filter_list; org.json's put removes a key whose value is null, so a null
        // array sends the body without filter_list.
        val finalObject = JSONObject()
        try {
            finalObject.put("name", title)
            finalObject.put("module", "users")
            finalObject.put("cannonical_name", "")
            finalObject.put("is_public", false)
            finalObject.put("description", "" + description)
            finalObject.put("filter_list", array)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val gsonRequest = JsonConverter.toGsonObject(finalObject)
        // The previous subscription, from either create or update, goes to Closeables.closeQuietly
        // before the new one is stored.
        Closeables.closeQuietly(subscription)
        val authHeaders = mApiHeaders.auth3_0Header
        val observable = mRestService.createGlobalFilter(authHeaders, gsonRequest)
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ")
                    }

                    // Loading is hidden on both the error and the success path, and the error
                    // itself goes to the view's handleRetrofitError.
                    override fun onError(e: Throwable) {
                        Timber.d("getTopicsUserData error $e")
                        attachedView.hideLoading()
                        attachedView.handleRetrofitError(e)

                    }

                    override fun onNext(jsonObjectResponse: JsonObject) {
                        Timber.d("getTopicsUserData onNextinserted ")
                        try {
                            attachedView.hideLoading()
                            val jsonObject: JSONObject
                            jsonObject = JsonConverter.toOrgJson(jsonObjectResponse)
                            // optInt yields 0 when status is missing or not numeric, so such a
                            // reply hides loading without calling onFilterCreated.
                            if (jsonObject.optInt("status") == 200) {
                                attachedView.onFilterCreated()

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })


    }

    fun loadFilterFields(query: String) {
        try {
            val filterJsonArray = JSONArray(filterFieldsJson)
            val displayFields = ArrayList<String>()
            displayFields.add("Select")
            val displayIDs = HashMap<String, String>()
            val connection_column = HashMap<String, String>()
            // The "Select" placeholder also maps to itself in displayIDs, so looking up the first
            // display entry returns a value, while connection_column has no entry for it.
            displayIDs["Select"] = "Select"

            // Only fields that have both a column name and an interface id are offered
            for (i in 0 until filterJsonArray.length()) {
                try {
                    // optString returns an empty string for a missing key, so entries lacking
                    // either value are skipped, and numeric interface_id values are read as text.
                    // Example: the Email entry adds "Email" to displayFields, displayIDs["Email"]
                    // = "42" and connection_column["Email"] = "email". All eleven current entries
                    // pass, giving twelve display fields.
                    if (filterJsonArray.optJSONObject(i).optString("column_name").isNotEmpty() && filterJsonArray.optJSONObject(i).optString("interface_id").isNotEmpty()) {

                        // Labels are map keys, so two entries sharing a label would add two rows
                        // to displayFields but leave only the later entry's values in both maps.
                        displayFields.add("" + filterJsonArray.optJSONObject(i).optString("label_name"))
                        displayIDs.put("" + filterJsonArray.optJSONObject(i).optString("label_name"),
                                "" + filterJsonArray.optJSONObject(i).optString("interface_id"))
                        connection_column.put("" + filterJsonArray.optJSONObject(i).optString("label_name"),
                                "" + filterJsonArray.optJSONObject(i).optString("column_name"))
                    }
                } catch (e: Exception) {
                    // A bad entry is skipped on its own without stopping the loop.
                    e.printStackTrace()
                }

            }
            try {
                // The view receives the results even if some entries were skipped, but a parse
                // failure of the whole string skips this call entirely.
                attachedView.showFilterFields(displayFields, displayIDs, connection_column)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the same body shape as createFilter but with a different cannonical_name.
     * auto_id selects the saved filter to replace. Success also calls onFilterCreated.
     */
    fun updateFilter(array: JSONArray?, auto_id: String, title: String, description: String) {
        attachedView.showLoading()
        val finalObject = JSONObject()
        try {
            finalObject.put("name", title)
            finalObject.put("description", "" + description)
            finalObject.put("module", "users")
            // Kotlin string concatenation turns a null token into the text "null", so the key is
            // still set.
            finalObject.put("cannonical_name", "" + mPrefsDataManager.getDeviceToken())
            finalObject.put("is_public", false)
            finalObject.put("filter_list", array)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val gsonRequest = JsonConverter.toGsonObject(finalObject)
        // Like createFilter, this overwrites the shared subscription, so an update started while a
        // create is pending leaves no reference to the create.
        Closeables.closeQuietly(subscription)
        val authHeaders = mApiHeaders.auth3_0Header
        val observable = mRestService.updateGlobalFilter(authHeaders, auto_id, gsonRequest)
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("getTopicsUserData error $e")
                        attachedView.hideLoading()
                        attachedView.handleRetrofitError(e)
                    }

                    override fun onNext(jsonObjectResponse: JsonObject) {
                        Timber.d("getTopicsUserData onNextinserted ")
                        try {
                            attachedView.hideLoading()
                            val jsonObject: JSONObject
                                jsonObject = JsonConverter.toOrgJson(jsonObjectResponse)
                                // Same status check as createFilter, so success on an edit is also
                                // reported through onFilterCreated.
                                if (jsonObject.optInt("status") == 200) {
                                    attachedView.onFilterCreated()

                                }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
    }

}
