/*
 * Gson target for one entry of a user's devices array, where every field is a private String.
 * Because of that, Gson stores a JSON number such as a screen height of 1920 as the text "1920"
 * rather than rejecting it.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device {
    @SerializedName("uuid")
    @Expose
    private var uuid: String? = null
    @SerializedName("os")
    @Expose
    private var os: String? = null
    @SerializedName("os_ver")
    @Expose
    private var osVer: String? = null
    @SerializedName("app_ver")
    @Expose
    private var appVer: String? = null
    @SerializedName("build")
    @Expose
    private var build: String? = null
    @SerializedName("platform")
    @Expose
    private var platform: String? = null
    @SerializedName("screen_h")
    @Expose
    private var screenH: String? = null
    @SerializedName("screen_w")
    @Expose
    private var screenW: String? = null
    /**
     * Kept as raw text, and nothing here parses it into a time.
     */
    @SerializedName("last_accessed_at")
    @Expose
    private var lastAccessedAt: String? = null
}
