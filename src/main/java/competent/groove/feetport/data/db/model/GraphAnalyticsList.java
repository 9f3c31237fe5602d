/*
 * Describes one graph entry as a Realm model: text descriptors (name, subject, display, desc,
 * type), two long refresh values and a to-one link to a GraphAnalyticsListConfig. GraphsAnalytics
 * keeps these entries in its graph_list. Each public getter and setter goes through the matching
 * realmGet$/realmSet$ accessor, so the same calls work on plain instances and on Realm-managed
 * proxies.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphAnalyticsListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphAnalyticsList extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphAnalyticsListRealmProxyInterface {

    private String name;
    private String subject;
    private String display;
    private String desc;
    private String type;
    /**
     * A primitive long, so it is never null; an entry that never had it set reads 0.
     */
    private long refresh_interval;
    /**
     * Also a primitive long that defaults to 0. Nothing here relates it to refresh_interval or
     * checks the range of either value.
     */
    private long refresh_time;
    /**
     * A to-one link to the config object. It is null until setConfig is called, so readers of
     * getConfig must handle null.
     */
    private GraphAnalyticsListConfig config;

    /**
     * Neither long field is set here, so an unmanaged instance starts with both refresh values at
     * 0 and every reference field null.
     */
    public GraphAnalyticsList() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns null when no config was linked.
     */
    public GraphAnalyticsListConfig getConfig() {
        return realmGet$config();
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public String getDisplay() {
        return realmGet$display();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getRefresh_interval() {
        return realmGet$refresh_interval();
    }

    public long getRefresh_time() {
        return realmGet$refresh_time();
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setConfig(GraphAnalyticsListConfig config) {
        realmSet$config(config);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setDisplay(String display) {
        realmSet$display(display);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setRefresh_interval(long refresh_interval) {
        realmSet$refresh_interval(refresh_interval);
    }

    public void setRefresh_time(long refresh_time) {
        realmSet$refresh_time(refresh_time);
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * On a managed proxy this accessor is overridden to follow the stored link, so the result
     * comes from the database rather than from this field.
     */
    @Override
    public GraphAnalyticsListConfig realmGet$config() {
        return config;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$display() {
        return display;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$refresh_interval() {
        return refresh_interval;
    }

    @Override
    public long realmGet$refresh_time() {
        return refresh_time;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$config(GraphAnalyticsListConfig config) {
        this.config = config;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$display(String display) {
        this.display = display;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$refresh_interval(long refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    @Override
    public void realmSet$refresh_time(long refresh_time) {
        this.refresh_time = refresh_time;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
