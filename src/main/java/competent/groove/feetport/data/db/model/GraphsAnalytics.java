/*
 * Represents one analytics tab as a Realm model: a tab label, is_fav and max_interval as text, a
 * list of GraphAnalyticsList entries and an int dropdown selection position. The position is the
 * only field the constructor initializes. Public accessors go through realmGet$/realmSet$, as in
 * the other models.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GraphsAnalyticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GraphsAnalytics extends RealmObject
        implements competent_groove_feetport_data_db_model_GraphsAnalyticsRealmProxyInterface {
    private String tab_label;
    /**
     * Text, not a boolean, so favourite checks are string comparisons made by the caller.
     */
    private String is_fav;
    /**
     * Stored as text; nothing here parses it as a number or a duration.
     */
    private String max_interval;
    /**
     * Not created here, so it is null on a new unmanaged instance until setGraph_list is called.
     */
    private RealmList<GraphAnalyticsList> graph_list;
    /**
     * A primitive int, so it cannot be null. Nothing here checks it against the size of
     * graph_list.
     */
    private int drop_down_selection_position;


    public GraphsAnalytics() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the context injection, so a proxy's setter already has its bound context. On
        // a plain instance Java had already made the field 0, so the result is 0 in both cases.
        realmSet$drop_down_selection_position(0);
    }

    public int getDrop_down_selection_position() {
        return realmGet$drop_down_selection_position();
    }

    /**
     * The raw list from realmGet$graph_list is returned as a typed list without a check.
     */
    public RealmList<GraphAnalyticsList> getGraph_list() {
        return realmGet$graph_list();
    }

    public String getIs_fav() {
        return realmGet$is_fav();
    }

    public String getMax_interval() {
        return realmGet$max_interval();
    }

    public String getTab_label() {
        return realmGet$tab_label();
    }

    public void setDrop_down_selection_position(int drop_down_selection_position) {
        realmSet$drop_down_selection_position(drop_down_selection_position);
    }

    public void setGraph_list(RealmList<GraphAnalyticsList> graph_list) {
        realmSet$graph_list(graph_list);
    }

    public void setIs_fav(String is_fav) {
        realmSet$is_fav(is_fav);
    }

    public void setMax_interval(String max_interval) {
        realmSet$max_interval(max_interval);
    }

    public void setTab_label(String tab_label) {
        realmSet$tab_label(tab_label);
    }

    @Override
    public int realmGet$drop_down_selection_position() {
        return drop_down_selection_position;
    }

    @Override
    public RealmList realmGet$graph_list() {
        return graph_list;
    }

    @Override
    public String realmGet$is_fav() {
        return is_fav;
    }

    @Override
    public String realmGet$max_interval() {
        return max_interval;
    }

    @Override
    public String realmGet$tab_label() {
        return tab_label;
    }

    @Override
    public void realmSet$drop_down_selection_position(int drop_down_selection_position) {
        this.drop_down_selection_position = drop_down_selection_position;
    }

    @Override
    public void realmSet$graph_list(RealmList graph_list) {
        this.graph_list = graph_list;
    }

    @Override
    public void realmSet$is_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    @Override
    public void realmSet$max_interval(String max_interval) {
        this.max_interval = max_interval;
    }

    @Override
    public void realmSet$tab_label(String tab_label) {
        this.tab_label = tab_label;
    }
}
