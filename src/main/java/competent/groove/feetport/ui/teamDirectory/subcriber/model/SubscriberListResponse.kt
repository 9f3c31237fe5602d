/*
 * Gson model of the subscriber list reply; on status 200 the presenter passes data.records to the
 * view.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriberListResponse {
    @SerializedName("message")
    @Expose
    private val message: String? = null

    @SerializedName("status")
    @Expose
    val status: Int? = null

    @SerializedName("data")
    @Expose
    val data: SubscriberData? = null

}
