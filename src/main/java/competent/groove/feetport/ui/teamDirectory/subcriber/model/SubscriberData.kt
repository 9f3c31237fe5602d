/*
 * Holds the data payload of subscriber replies: list calls fill records, detail calls fill record,
 * and pagination is parsed but private.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriberData {

    @SerializedName("pagination")
    @Expose
    private val pagination: SubscriberPagination? = null

    @SerializedName("record")
    @Expose
    val record: List<SubscriberListRecords>? = null

    @SerializedName("records")
    @Expose
    val records: List<SubscriberListRecords>? = null


}
