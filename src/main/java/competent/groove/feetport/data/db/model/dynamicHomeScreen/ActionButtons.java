/*
 * ActionButtons holds two button objects, first_button and second_button. Each is parsed from its
 * own JSON key and returned as-is by its realmGet$ accessor.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ActionButtons extends RealmObject{

    @SerializedName("first_button")
    @Expose
    public FirstButton first_button;

    @SerializedName("second_button")
    @Expose
    public SecondButton second_button;

    public FirstButton realmGet$first_button() {
        return first_button;
    }

    public SecondButton realmGet$second_button() {
        return second_button;
    }
}
