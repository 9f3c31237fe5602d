/*
 * Holds one column_name/label_name text pair. These pairs sit, in order, in
 * GraphAnalyticsListConfig's fields list.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphAnalyticsListConfigFieldsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphAnalyticsListConfigFields extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphAnalyticsListConfigFieldsRealmProxyInterface {
    /**
     * Neither field is checked or defaulted, so both stay null until their setters run.
     */
    private String column_name;
    private String label_name;

    public GraphAnalyticsListConfigFields() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColumn_name() {
        return realmGet$column_name();
    }

    public String getLabel_name() {
        return realmGet$label_name();
    }

    public void setColumn_name(String column_name) {
        realmSet$column_name(column_name);
    }

    public void setLabel_name(String label_name) {
        realmSet$label_name(label_name);
    }

    @Override
    public String realmGet$column_name() {
        return column_name;
    }

    @Override
    public String realmGet$label_name() {
        return label_name;
    }

    @Override
    public void realmSet$column_name(String column_name) {
        this.column_name = column_name;
    }

    @Override
    public void realmSet$label_name(String label_name) {
        this.label_name = label_name;
    }
}
