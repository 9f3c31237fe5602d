/*
 * Gson model for one condition in FilterData.filterList, holding a field, label, operator,
 * interface id and list of values; every property is private, so other code cannot read them
 * directly.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Filters {

    @SerializedName("field")
    @Expose
    private var field: String? = null
    @SerializedName("interface_id")
    @Expose
    private var interfaceId: String? = null
    @SerializedName("is_hover")
    @Expose
    private var isHover: Boolean? = null
    @SerializedName("label")
    @Expose
    private var label: String? = null
    @SerializedName("operator")
    @Expose
    private var operator: String? = null
    @SerializedName("value")
    @Expose
    private var value: List<String>? = null


}
