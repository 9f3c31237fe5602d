package competent.groove.feetport.data.db.model.stateUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import competent.groove.feetport.data.db.model.assignUser.AssignUserData;

import java.util.List;

/**
 * Gson envelope of the state users call: status and the users of the state.
 */
public class StateUsersResponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<AssignUserData> users;

    public Integer getStatus() {
        return status;
    }

    public List<AssignUserData> getUsers() {
        return users;
    }
}
