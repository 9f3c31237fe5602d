/*
 * Stores a named set of graph data points with a creation date as a Realm model. The name is the
 * primary key, so at most one row per name exists in a realm. data holds GraphsData points in list
 * order.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphsAnalyticsViewRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class GraphsAnalyticsView extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphsAnalyticsViewRealmProxyInterface {
    /**
     * A java.util.Date; nothing here sets it automatically, so it stays null until setCreated_date
     * is called.
     */
    private Date created_date;
    /**
     * Primary key: insert-or-update calls replace the existing row with the same name, while a
     * plain copy of a name that already exists is rejected by Realm.
     */
    @PrimaryKey
    private String name;
    /**
     * Null on a new unmanaged instance until setData is called.
     */
    private RealmList<GraphsData> data;

    public GraphsAnalyticsView() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getCreated_date() {
        return realmGet$created_date();
    }

    public RealmList<GraphsData> getData() {
        return realmGet$data();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setCreated_date(Date created_date) {
        realmSet$created_date(created_date);
    }

    public void setData(RealmList<GraphsData> data) {
        realmSet$data(data);
    }

    /**
     * Set the name before the object is copied into a realm, because Realm refuses to change the
     * primary key of a managed object.
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public Date realmGet$created_date() {
        return created_date;
    }

    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$created_date(Date created_date) {
        this.created_date = created_date;
    }

    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
