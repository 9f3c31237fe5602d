/*
 * Gson model for one saved filter in the list response; the adapter uses filterName as the row
 * title, and data carries the stored filter definition.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserFilterListData{
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("filter_name")
    @Expose
    var filterName: String? = null
    @SerializedName("user_id")
    @Expose
    private var userId: String? = null
    @SerializedName("module")
    @Expose
    private var module: String? = null
    @SerializedName("cannonical_name")
    @Expose
    private var cannonicalName: String? = null
    @SerializedName("action")
    @Expose
    private var action: String? = null
    @SerializedName("is_fav")
    @Expose
    private var isFav: Int? = null
    @SerializedName("is_public")
    @Expose
    private var isPublic: Int? = null
    @SerializedName("created_date")
    @Expose
    private var createdDate: String? = null
    @SerializedName("created_by")
    @Expose
    private var createdBy: String? = null
    /**
     * Parsed from the "data" key, and left null when the response omits it.
     */
    @SerializedName("data")
    @Expose
    var data: FilterData ? =null


}
