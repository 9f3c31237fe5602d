/*
 * Gson model of the subscriber detail reply; the presenter accepts status 200 and reads
 * data.record's first entry.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriberDetailResponse {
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
