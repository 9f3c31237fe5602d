/*
 * Holds three strings that Gson reads from the JSON keys collection_col, type and label and Realm
 * persists. It has realmGet$/realmSet$ accessors and a toString that reads through them.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_FilterRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Filter extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_FilterRealmProxyInterface {
    /**
     * Raw text from collection_col; nothing here checks that it names an existing column or
     * collection.
     */
    @SerializedName("collection_col")
    @Expose
    public String collection_col;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("label")
    @Expose
    public String label;

    public Filter() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Renames collection_col to collectionCol in its output. For example, collection_col status,
     * type text and label Status give {collectionCol:'status', type:'text', label:'Status'}, and a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "collectionCol:'" + realmGet$collection_col() + '\'' +
                ", type:'" + realmGet$type() + '\'' +
                ", label:'" + realmGet$label() + '\'' +
                '}';
    }

    @Override
    public String realmGet$collection_col() {
        return collection_col;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$collection_col(String collection_col) {
        this.collection_col = collection_col;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
