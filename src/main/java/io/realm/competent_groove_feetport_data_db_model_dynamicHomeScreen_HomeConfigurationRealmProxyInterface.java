/*
 * Lists the accessors Realm uses for a HomeConfiguration object, the settings a HomeDataProvider
 * reaches through its configuration field. Nine fields are single links, covering a mapping, a
 * sort order, a match condition, a record limit and five dashboard variants. The rest are a
 * RealmList of Filter entries, one boxed Integer, and plain strings for collection, type, help
 * content, link, open_in and the update time. A managed instance reads and writes these on its
 * stored row under Realm's transaction and thread rules.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.DashboardAccordion;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DashboardAnalytics;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DashboardCards;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DashboardList;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DashboardOffers;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.Filter;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeMapping;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.LimitRecords;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.MatchCondition;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.SortBy;

/**
 * Accessor contract for the HomeConfiguration fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeConfigurationRealmProxyInterface {
    public String realmGet$collection();
    public void realmSet$collection(String value);
    public HomeMapping realmGet$mapping();
    public void realmSet$mapping(HomeMapping value);
    public SortBy realmGet$sort_by();
    public void realmSet$sort_by(SortBy value);
    /**
     * limit is a boxed Integer and may be null, while limit_records is a separate linked object,
     * and the two are stored independently.
     */
    public Integer realmGet$limit();
    public void realmSet$limit(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public DashboardAnalytics realmGet$dashboard_analytics();
    public void realmSet$dashboard_analytics(DashboardAnalytics value);
    public MatchCondition realmGet$match_condition();
    public void realmSet$match_condition(MatchCondition value);
    /**
     * filter keeps any number of Filter entries in order as a to-many relation.
     */
    public RealmList<Filter> realmGet$filter();
    public void realmSet$filter(RealmList<Filter> value);
    public LimitRecords realmGet$limit_records();
    public void realmSet$limit_records(LimitRecords value);
    public DashboardAccordion realmGet$dashboard_accordion();
    public void realmSet$dashboard_accordion(DashboardAccordion value);
    public DashboardList realmGet$dashboard_list();
    public void realmSet$dashboard_list(DashboardList value);
    public DashboardCards realmGet$dashboard_cards();
    public void realmSet$dashboard_cards(DashboardCards value);
    public DashboardOffers realmGet$dashboard_offers();
    public void realmSet$dashboard_offers(DashboardOffers value);
    public String realmGet$help_content();
    public void realmSet$help_content(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$open_in();
    public void realmSet$open_in(String value);
    /**
     * last_updated is stored as text, so sorting by it compares strings rather than times.
     */
    public String realmGet$last_updated();
    public void realmSet$last_updated(String value);
}
