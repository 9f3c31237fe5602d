/*
 * CardsDatum is one entry of Cards.data: a primary_group label and its inner_data list of
 * CardsInnerDatum rows, each returned unchanged by a realmGet$ accessor.
 */
package competent.groove.feetport.data.db.model.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CardsDatum extends RealmObject {

    @SerializedName("primary_group")
    @Expose
    public String primary_group;

    @SerializedName("inner_data")
    @Expose
    public RealmList<CardsInnerDatum> inner_data = null;

    public String realmGet$primary_group() {
        return primary_group;
    }

    public RealmList<CardsInnerDatum> realmGet$inner_data() {
        return inner_data;
    }
}
