/*
 * Gson model for a login request body. The top-level object holds a "d_data" device block and an
 * "f_data" block with company, user name and password. Some keys come from RequestConstants and
 * others are written as literals. @Expose only has effect when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package competent.groove.feetport.ui.userlogin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("d_data")
    @Expose
    private LoginRequest.DData dData;
    @SerializedName("f_data")
    @Expose
    private LoginRequest.FData fData;


    public class FData {

        @SerializedName(RequestConstants.COMPANY)
        @Expose
        private String company;
        @SerializedName(RequestConstants.USER_NAME)
        @Expose
        private String username;
        @SerializedName(RequestConstants.PASSWORD)
        @Expose
        private String password;

    }

    public class DData {

        /**
         * RequestConstants.IMEI is "imei" and GCM_REGID is "gcm_regid", so these keys are fixed at
         * compile time just like the literal ones beside them.
         */
        @SerializedName(RequestConstants.IMEI)
        @Expose
        private String imei;
        @SerializedName("macadd")
        @Expose
        private String macadd;
        @SerializedName("model")
        @Expose
        private String model;
        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("appversion")
        @Expose
        private String appversion;
        /**
         * This key keeps a capital S ("sim_Serial_no"), so it is not the same key as
         * RequestConstants.SIM_SERIAL_NO ("sim_serial_no").
         */
        @SerializedName("sim_Serial_no")
        @Expose
        private String simSerialNo;
        @SerializedName(RequestConstants.GCM_REGID)
        @Expose
        private String gcmRegid;

    }


}
