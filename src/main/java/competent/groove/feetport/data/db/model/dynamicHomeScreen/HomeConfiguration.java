/*
 * Holds one configuration record that Gson builds from JSON and Realm persists: a collection name,
 * a HomeMapping, sort and limit settings, a match condition, a list of Filter objects, several
 * optional nested dashboard objects, and help, link and timestamp strings. Gson writes straight
 * into the public fields by their @SerializedName keys, while Realm goes through the
 * realmGet$/realmSet$ pairs required by the proxy interface. toString reads every printed value
 * back through those getters and turns the filter list into a JSONArray to build a one-line
 * summary.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeConfigurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONArray;

public class HomeConfiguration extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeConfigurationRealmProxyInterface {

    /**
     * Taken from the "collection" key as-is; nothing here checks the value.
     */
    @SerializedName("collection")
    @Expose
    public String collection;
    @SerializedName("mapping")
    @Expose
    public HomeMapping mapping;
    @SerializedName("sort_by")
    @Expose
    public SortBy sort_by;
    /**
     * Boxed Integer, so a missing "limit" key leaves null rather than 0, and unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("limit")
    @Expose
    public Integer limit;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("dashboard_analytics")
    @Expose
    public DashboardAnalytics dashboard_analytics;
    @SerializedName("match_condition")
    @Expose
    public MatchCondition match_condition;
    /**
     * A RealmList of Filter that stays null until JSON supplies a "filter" array or a list is set;
     * it is never an empty list by default.
     */
    @SerializedName("filter")
    @Expose
    public RealmList<Filter> filter;
    @SerializedName("limit_records")
    @Expose
    public LimitRecords limit_records;
    @SerializedName("dashboard_accordion")
    @Expose
    public DashboardAccordion dashboard_accordion;
    @SerializedName("dashboard_list")
    @Expose
    public DashboardList dashboard_list;
    @SerializedName("dashboard_cards")
    @Expose
    public DashboardCards dashboard_cards;
    @SerializedName("dashboard_offers")
    @Expose
    public DashboardOffers dashboard_offers;
    @SerializedName("help_content")
    @Expose
    public String help_content;
    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("open_in")
    @Expose
    public String open_in;
    /**
     * Kept as the raw JSON string with no date parsing.
     */
    @SerializedName("last_updated")
    @Expose
    public String last_updated;

    /**
     * Realm proxy subclasses run this constructor too; the instanceof test lets a proxy attach its
     * object context before any setter runs, and plain instances made by Gson or new skip that
     * branch.
     */
    public HomeConfiguration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the setter so a proxy instance receives the null too; filter therefore
        // starts null, which is why toString null-checks it.
        realmSet$filter(null);
    }

    /**
     * @return The collection
     */
    @Override
    public String realmGet$collection() {
        return collection;
    }

    /**
     * @param collection The collection
     */
    @Override
    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    /**
     * @return The mapping
     */
    @Override
    public HomeMapping realmGet$mapping() {
        return mapping;
    }

    /**
     * @param mapping The mapping
     */
    @Override
    public void realmSet$mapping(HomeMapping mapping) {
        this.mapping = mapping;
    }

    /**
     * @return The sortBy
     */
    @Override
    public SortBy realmGet$sort_by() {
        return sort_by;
    }

    /**
     * Like every setter here it only replaces the field; nothing validates the new SortBy.
     */
    @Override
    public void realmSet$sort_by(SortBy sort_by) {
        this.sort_by = sort_by;
    }

    /**
     * @return The limit
     */
    @Override
    public Integer realmGet$limit() {
        return limit;
    }

    /**
     * @param limit The limit
     */
    @Override
    public void realmSet$limit(Integer limit) {
        this.limit = limit;
    }

    /**
     * @return The type
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * @param type The type
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * @return The dashboardAnalytics
     */
    @Override
    public DashboardAnalytics realmGet$dashboard_analytics() {
        return dashboard_analytics;
    }

    /**
     * @param dashboard_analytics The dashboard_analytics
     */
    @Override
    public void realmSet$dashboard_analytics(DashboardAnalytics dashboard_analytics) {
        this.dashboard_analytics = dashboard_analytics;
    }

    /**
     * @return The matchCondition
     */
    @Override
    public MatchCondition realmGet$match_condition() {
        return match_condition;
    }

    @Override
    public void realmSet$match_condition(MatchCondition match_condition) {
        this.match_condition = match_condition;
    }

    /**
     * @return The filter
     */
    @Override
    public RealmList realmGet$filter() {
        return filter;
    }

    /**
     * Both filter accessors use a raw RealmList, so element types are not checked at compile time
     * and readers such as toString cast each element to Filter themselves.
     */
    @Override
    public void realmSet$filter(RealmList filter) {
        this.filter = filter;
    }

    /**
     * @return The limitRecords
     */
    @Override
    public LimitRecords realmGet$limit_records() {
        return limit_records;
    }

    @Override
    public void realmSet$limit_records(LimitRecords limit_records) {
        this.limit_records = limit_records;
    }

    /**
     * @return The dashboardAccordion
     */
    @Override
    public DashboardAccordion realmGet$dashboard_accordion() {
        return dashboard_accordion;
    }

    /**
     * @param dashboard_accordion The dashboard_accordion
     */
    @Override
    public void realmSet$dashboard_accordion(DashboardAccordion dashboard_accordion) {
        this.dashboard_accordion = dashboard_accordion;
    }

    /**
     * @return The dashboardList
     */
    @Override
    public DashboardList realmGet$dashboard_list() {
        return dashboard_list;
    }

    /**
     * @param dashboard_list The dashboard_list
     */
    @Override
    public void realmSet$dashboard_list(DashboardList dashboard_list) {
        this.dashboard_list = dashboard_list;
    }

    /**
     * @return The dashboardCards
     */
    @Override
    public DashboardCards realmGet$dashboard_cards() {
        return dashboard_cards;
    }

    /**
     * @param dashboard_cards The dashboard_cards
     */
    @Override
    public void realmSet$dashboard_cards(DashboardCards dashboard_cards) {
        this.dashboard_cards = dashboard_cards;
    }

    /**
     * @return The dashboardOffers
     */
    @Override
    public DashboardOffers realmGet$dashboard_offers() {
        return dashboard_offers;
    }

    /**
     * @param dashboard_offers The dashboard_offers
     */
    @Override
    public void realmSet$dashboard_offers(DashboardOffers dashboard_offers) {
        this.dashboard_offers = dashboard_offers;
    }

    /**
     * @return The helpContent
     */
    @Override
    public String realmGet$help_content() {
        return help_content;
    }

    /**
     * @param help_content The help_content
     */
    @Override
    public void realmSet$help_content(String help_content) {
        this.help_content = help_content;
    }

    /**
     * @return The link
     */
    @Override
    public String realmGet$link() {
        return link;
    }

    /**
     * @param link The link
     */
    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    /**
     * @return The openIn
     */
    @Override
    public String realmGet$open_in() {
        return open_in;
    }

    /**
     * @param open_in The open_in
     */
    @Override
    public void realmSet$open_in(String open_in) {
        this.open_in = open_in;
    }

    @Override
    public String realmGet$last_updated() {
        return last_updated;
    }

    @Override
    public void realmSet$last_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    @Override
    public String toString() {
        // A null filter prints as [], since the constructor leaves filter null until a list is set.
        JSONArray filterList = new JSONArray();
        RealmList filters = realmGet$filter();
        if (filters != null) {
            // Iterates the raw list as Object; an element that is not a Filter throws
            // ClassCastException at the cast below.
            for (Object t : filters) {
                // Each Filter's toString() goes in as a string element, so the array prints as
                // quoted JSON strings; two filters give a two-element array of strings rather than
                // nested objects.
                filterList.put(((Filter) t).toString());
            }
        }

        // String fields are wrapped in single quotes and nested objects use their own toString, so
        // a null type prints as type:'null' and a null mapping as mapping:null; help_content and
        // last_updated are not part of the output.
        return "{" +
                "collection:'" + realmGet$collection() + '\'' +
                ", mapping:" + realmGet$mapping() +
                ", sortBy:" + realmGet$sort_by() +
                ", limit:" + realmGet$limit() +
                ", type:'" + realmGet$type() + '\'' +
                ", dashboardAnalytics:" + realmGet$dashboard_analytics() +
                ", matchCondition:" + realmGet$match_condition() +
                ", filter:" + filterList +
                ", limitRecords:" + realmGet$limit_records() +
                ", dashboardAccordion:" + realmGet$dashboard_accordion() +
                ", dashboardList:" + realmGet$dashboard_list() +
                ", dashboardCards:" + realmGet$dashboard_cards() +
                ", dashboardOffers:" + realmGet$dashboard_offers() +
                ", link:'" + realmGet$link() + '\'' +
                ", openIn:'" + realmGet$open_in() + '\'' +
                '}';
    }
}
