/*
 * One user entry in a directory list reply, filled by Gson from the JSON key named in each
 * SerializedName. Other code can read only the public properties, since the private var fields get
 * no accessor. A key missing from the JSON keeps the field's null initializer.
 */
package competent.groove.feetport.ui.teamDirectory.users.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserListRecords {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("profile_pic")
    @Expose
    private var profilePic: String? = null

    @SerializedName("title")
    @Expose
    private var title: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    private var lastName: String? = null

    @SerializedName("emp_code")
    @Expose
    private var empCode: String? = null

    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("email")
    @Expose
    val email: String? = null

    @SerializedName("designation")
    @Expose
    val designation: String? = null

    @SerializedName("business_unit")
    @Expose
    var businessUnit: String? = null

    /**
     * Typed String here but Int in the detail record, so Gson stores a JSON number such as 7 as
     * the text "7" and still accepts a name.
     */
    @SerializedName("reporting_to")
    @Expose
    val reportingTo: String? = null

    @SerializedName("location_name")
    @Expose
    val locationName: String? = null

    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null

    @SerializedName("fcm_token")
    @Expose
    private var fcmToken: String? = null

    /**
     * Calls the Any?.toString extension, so id 42 gives "42" and a missing id gives the text
     * "null".
     */
    override fun toString(): String {
        return id.toString()
    }

}
