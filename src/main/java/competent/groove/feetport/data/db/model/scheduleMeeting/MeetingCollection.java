/*
 * Groups a collection id, a collection text and a list of team id strings into one Realm-storable
 * object that Gson fills from the JSON keys col_id, collection and team_id. The public accessors
 * delegate to realmGet$/realmSet$ methods, which are the only code touching the fields.
 */
package competent.groove.feetport.data.db.model.scheduleMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_scheduleMeeting_MeetingCollectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class MeetingCollection extends RealmObject implements competent_groove_feetport_data_db_model_scheduleMeeting_MeetingCollectionRealmProxyInterface {

    @Expose
    @SerializedName("col_id")
    private String col_id;

    @Expose
    @SerializedName("collection")
    private String collection;

    @Expose
    @SerializedName("team_id")
    private RealmList<String> team_id;

    public MeetingCollection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the context injection, so on a proxy it goes through the proxy's
        // realmSet$team_id. On a plain instance the list stays null, and getTeamId returns null
        // until setTeamId is called.
        realmSet$team_id(null);
    }

    public String getColId() {
        return realmGet$col_id();
    }

    public String getCollection() {
        return realmGet$collection();
    }

    /**
     * realmGet$team_id returns a raw RealmList, so this conversion to List<String> is unchecked
     * and element types are not verified.
     */
    public List<String> getTeamId() {
        return realmGet$team_id();
    }

    public void setColId(String col_id) {
        realmSet$col_id(col_id);
    }

    public void setCollection(String collection) {
        realmSet$collection(collection);
    }

    public void setTeamId(RealmList<String> team_id) {
        realmSet$team_id(team_id);
    }

    @Override
    public String realmGet$col_id() {
        return this.col_id;
    }

    @Override
    public String realmGet$collection() {
        return this.collection;
    }

    @Override
    public RealmList realmGet$team_id() {
        return this.team_id;
    }

    @Override
    public void realmSet$col_id(String col_id) {
        this.col_id = col_id;
    }

    @Override
    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    @Override
    public void realmSet$team_id(RealmList team_id) {
        this.team_id = team_id;
    }
}
