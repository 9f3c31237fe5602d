/*
 * Holds the reply of a version check as Gson fills it: a numeric status, a message and a nested
 * Version object with three pairs of build and version strings. Each string in Version can be read
 * through two getter spellings, camel case and underscore, and both spellings return the same
 * field.
 */
package competent.groove.feetport.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("version")
    @Expose
    private Version version;

    /**
     * Returns null when the reply carries no status key. Gson leaves a missing key's field
     * untouched, so it stays at its default null.
     */
    public Integer getStatus() {
        return status;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * A field stays null when its key is missing from the reply. Values are kept as the server's
     * strings and are never parsed into numbers, so any comparison of versions is left to the
     * caller.
     */
    public class Version {

        @SerializedName("exp_app_build")
        @Expose
        private String expAppBuild;
        @SerializedName("exp_app_ver")
        @Expose
        private String expAppVer;
        @SerializedName("lt_app_build")
        @Expose
        private String ltAppBuild;
        @SerializedName("lt_app_ver")
        @Expose
        private String ltAppVer;
        @SerializedName("abte_app_build")
        @Expose
        private String abteAppBuild;
        @SerializedName("abte_app_ver")
        @Expose
        private String abteAppVer;

        public String getAbteAppBuild() {
            return abteAppBuild;
        }

        public String getAbteAppVer() {
            return abteAppVer;
        }

        public String getExpAppBuild() {
            return expAppBuild;
        }

        public String getExpAppVer() {
            return expAppVer;
        }

        public String getLtAppBuild() {
            return ltAppBuild;
        }

        public String getLtAppVer() {
            return ltAppVer;
        }

        /**
         * The underscore-named getters return the very same fields as the camel-case getters
         * above, so callers may use either spelling and always get identical values.
         */
        public String getAbte_app_build() {
            return abteAppBuild;
        }

        public String getAbte_app_ver() {
            return abteAppVer;
        }

        public String getExp_app_build() {
            return expAppBuild;
        }

        public String getExp_app_ver() {
            return expAppVer;
        }

        public String getLt_app_build() {
            return ltAppBuild;
        }

        public String getLt_app_ver() {
            return ltAppVer;
        }
    }
}
