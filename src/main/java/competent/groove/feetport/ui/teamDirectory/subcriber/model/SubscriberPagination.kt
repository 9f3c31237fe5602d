/*
 * Gson model of pagination; page is private and has no getter.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriberPagination {

    @SerializedName("page")
    @Expose
    private val page: Int? = null
}
