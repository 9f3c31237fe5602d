/*
 * Stores the query settings for one GraphAnalyticsList as a Realm model: a collection canonical
 * name, a selector type, a user_specific value, a group_by key and an ordered list of
 * GraphAnalyticsListConfigFields column/label pairs. Accessors follow the same public
 * getter/setter to realmGet$/realmSet$ delegation as the other models, so managed proxies can
 * substitute database reads and writes.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphAnalyticsListConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphAnalyticsListConfig extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphAnalyticsListConfigRealmProxyInterface {
    private String collection_canonical_name;
    private String selector_type;
    /**
     * Kept as text, not a boolean, so callers decide what counts as true.
     */
    private String user_specific;
    private String group_by;
    /**
     * The list is never created here, so on a new unmanaged instance it is null until setFields is
     * called. Its order is the insertion order of the pairs.
     */
    private RealmList<GraphAnalyticsListConfigFields> fields;

    public GraphAnalyticsListConfig() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCollection_canonical_name() {
        return realmGet$collection_canonical_name();
    }

    /**
     * The raw RealmList from realmGet$fields is returned as a typed list without a check. A list
     * holding another type would only fail when an element is read.
     */
    public RealmList<GraphAnalyticsListConfigFields> getFields() {
        return realmGet$fields();
    }

    public String getGroup_by() {
        return realmGet$group_by();
    }

    public String getSelector_type() {
        return realmGet$selector_type();
    }

    public String getUser_specific() {
        return realmGet$user_specific();
    }

    public void setCollection_canonical_name(String collection_canonical_name) {
        realmSet$collection_canonical_name(collection_canonical_name);
    }

    public void setFields(RealmList<GraphAnalyticsListConfigFields> fields) {
        realmSet$fields(fields);
    }

    public void setGroup_by(String group_by) {
        realmSet$group_by(group_by);
    }

    public void setSelector_type(String selector_type) {
        realmSet$selector_type(selector_type);
    }

    public void setUser_specific(String user_specific) {
        realmSet$user_specific(user_specific);
    }

    @Override
    public String realmGet$collection_canonical_name() {
        return collection_canonical_name;
    }

    /**
     * The return type is raw because the implemented interface declares it that way; the public
     * getter supplies the element type.
     */
    @Override
    public RealmList realmGet$fields() {
        return fields;
    }

    @Override
    public String realmGet$group_by() {
        return group_by;
    }

    @Override
    public String realmGet$selector_type() {
        return selector_type;
    }

    @Override
    public String realmGet$user_specific() {
        return user_specific;
    }

    @Override
    public void realmSet$collection_canonical_name(String collection_canonical_name) {
        this.collection_canonical_name = collection_canonical_name;
    }

    @Override
    public void realmSet$fields(RealmList fields) {
        this.fields = fields;
    }

    @Override
    public void realmSet$group_by(String group_by) {
        this.group_by = group_by;
    }

    @Override
    public void realmSet$selector_type(String selector_type) {
        this.selector_type = selector_type;
    }

    @Override
    public void realmSet$user_specific(String user_specific) {
        this.user_specific = user_specific;
    }
}
