/*
 * Holds nine nullable settings (numbers, text and one flag) that
 * DynamicHomeScreenBody.graph_config points to, persisted by Realm and exposed through
 * realmGet$/realmSet$ accessors. Unlike the sibling models, its fields carry no Gson annotations.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_GraphConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphConfig extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_GraphConfigRealmProxyInterface {

    public Integer	refresh_interval;
    public Integer	form_id;
    public String	graph_type;
    public Integer	auto_id;
    /**
     * Boxed like the other numbers, so an absent value is null; nothing here checks it against
     * refresh_interval or any range.
     */
    public Integer	max_interval;
    public String	f_type;
    public String	report_name;
    public String	canonical_name;
    /**
     * Nullable Boolean; unboxing a null value throws NullPointerException, so test it with
     * Boolean.TRUE.equals.
     */
    public Boolean	is_dynamic_params;

    /**
     * Realm and Gson create instances through this public no-argument constructor. It sets no
     * defaults, so every field starts null.
     */
    public GraphConfig() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$auto_id() {
        return auto_id;
    }

    @Override
    public String realmGet$canonical_name() {
        return canonical_name;
    }

    @Override
    public String realmGet$f_type() {
        return f_type;
    }

    @Override
    public Integer realmGet$form_id() {
        return form_id;
    }

    @Override
    public String realmGet$graph_type() {
        return graph_type;
    }

    @Override
    public Boolean realmGet$is_dynamic_params() {
        return is_dynamic_params;
    }

    @Override
    public Integer realmGet$max_interval() {
        return max_interval;
    }

    @Override
    public Integer realmGet$refresh_interval() {
        return refresh_interval;
    }

    @Override
    public String realmGet$report_name() {
        return report_name;
    }

    @Override
    public void realmSet$auto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public void realmSet$canonical_name(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    @Override
    public void realmSet$f_type(String f_type) {
        this.f_type = f_type;
    }

    @Override
    public void realmSet$form_id(Integer form_id) {
        this.form_id = form_id;
    }

    @Override
    public void realmSet$graph_type(String graph_type) {
        this.graph_type = graph_type;
    }

    @Override
    public void realmSet$is_dynamic_params(Boolean is_dynamic_params) {
        this.is_dynamic_params = is_dynamic_params;
    }

    @Override
    public void realmSet$max_interval(Integer max_interval) {
        this.max_interval = max_interval;
    }

    @Override
    public void realmSet$refresh_interval(Integer refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    @Override
    public void realmSet$report_name(String report_name) {
        this.report_name = report_name;
    }
}
