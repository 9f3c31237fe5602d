/*
 * A Realm record that caches one card's graph payload as a JSON string under the card's uuid
 * primary key. CardGraphsPresenter writes either summary or line graph JSON into data and reads it
 * back by uuid.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardGraphData extends RealmObject {

    @PrimaryKey
    private String uuid;
    private String data;

    public String getData() {
        return data;
    }

    public String getUuid() {
        return uuid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
