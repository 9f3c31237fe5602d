/*
 * Wraps the JSON inner_data array as a Realm list of key/value OfferinnerData entries.
 */
package competent.groove.feetport.data.db.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class OfferInnerDataList extends RealmObject {

    /**
     * The list starts as null, so getInnerData returns null until Gson fills it or setInnerData is
     * called. The getter exposes the same RealmList typed as a List.
     */
    @SerializedName("inner_data")
    @Expose
    private RealmList<OfferinnerData> inner_data = null;

    public List<OfferinnerData> getInnerData() {
        return inner_data;
    }

    public void setInnerData(RealmList<OfferinnerData> inner_data) {
        this.inner_data = inner_data;
    }

}
