/*
 * Holds one graph data point as a Realm model: a text label, a text data value and a float value.
 * GraphsAnalyticsView keeps these in its data list.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphsDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphsData extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphsDataRealmProxyInterface {
    private String label;
    private String data;
    /**
     * A primitive float, so it is 0.0f when never set. Because it is single precision, large or
     * very precise numbers are rounded on storage, for example 16777217 is stored as 16777216.
     */
    private float values;

    public GraphsData() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getData() {
        return realmGet$data();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public float getValues() {
        return realmGet$values();
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setValues(float values) {
        realmSet$values(values);
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public float realmGet$values() {
        return values;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$values(float values) {
        this.values = values;
    }
}
