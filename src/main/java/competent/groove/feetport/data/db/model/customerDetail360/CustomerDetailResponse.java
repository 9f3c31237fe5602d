package competent.groove.feetport.data.db.model.customerDetail360;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of the beat plan item call: the status code and the customer's 360 view.
 */
public class CustomerDetailResponse {

    @SerializedName("status")
    @Expose
    private int statusCode;

    @SerializedName("data")
    @Expose
    private CustomerDetailData data;

    public int getStatusCode() {
        return statusCode;
    }

    public CustomerDetailData getData() {
        return data;
    }
}
