/*
 * Gson model for the body of one saved filter, nested in UserFilterListData.data; only description
 * and filterList are public, and the other fields are filled by Gson but readable only inside this
 * class.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterData{
    @SerializedName("cannonical_name")
    @Expose
    private var cannonicalName: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("filter_list")
    @Expose
    var filterList: List<Filters>? = null
    @SerializedName("is_public")
    @Expose
    private var isPublic: Boolean? = null
    @SerializedName("module")
    @Expose
    private var module: String? = null
    @SerializedName("name")
    @Expose
    private var name: String? = null

}
