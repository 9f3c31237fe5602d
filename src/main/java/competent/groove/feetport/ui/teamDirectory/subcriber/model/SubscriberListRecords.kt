/*
 * Gson model of one subscriber, used for list rows and for the detail result. Every field is
 * nullable and stays null when its JSON key is missing.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriberListRecords {
    /**
     * The list adapter sends this value to the profile screen as the "userId" extra.
     */
    @SerializedName("auto_id")
    @Expose
    val autoId: Int? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("email")
    @Expose
    val email: String? = null

    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("grade")
    @Expose
    val grade: String? = null

    /**
     * These audit fields and users are private with no getters, so they are parsed but other
     * classes cannot read them.
     */
    @SerializedName("created_by")
    @Expose
    private val createdBy: String? = null

    @SerializedName("modified_by")
    @Expose
    private val modifiedBy: String? = null

    @SerializedName("created_date")
    @Expose
    private val createdDate: String? = null

    @SerializedName("modified_date")
    @Expose
    private val modifiedDate: String? = null

    @SerializedName("users")
    @Expose
    private val users: String? = null

    @SerializedName("city")
    @Expose
    val city: String? = null

    @SerializedName("state")
    @Expose
    val state: String? = null


}
