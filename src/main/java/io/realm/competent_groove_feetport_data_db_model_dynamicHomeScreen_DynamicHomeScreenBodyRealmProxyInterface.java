/*
 * Defines how Realm reads and writes one DynamicHomeScreenBody object. It holds plain text fields
 * for labels, colours and layout, boxed Integer and Boolean flags, single links to layout,
 * shortcut, data-provider, parameter and graph objects, and a RealmList of HomeLink entries. A
 * managed instance answers each getter from its stored row, and each setter must run inside a
 * write transaction on the Realm's own thread.
 */
package io.realm;

import competent.groove.feetport.data.db.model.CardLayout;
import competent.groove.feetport.data.db.model.ParaMeter;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.FeedLayout;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.GraphConfig;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeDataProvider;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeLink;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeSliderLayout;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;

/**
 * Accessor contract for the DynamicHomeScreenBody fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenBodyRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$header_label();
    public void realmSet$header_label(String value);
    public String realmGet$layout();
    public void realmSet$layout(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
    /**
     * hover is a boxed Boolean, so the getter can return null; unboxing it directly into a boolean
     * throws NullPointerException when it is unset.
     */
    public Boolean realmGet$hover();
    public void realmSet$hover(Boolean value);
    public String realmGet$icon_type();
    public void realmSet$icon_type(String value);
    public String realmGet$module_type();
    public void realmSet$module_type(String value);
    public String realmGet$module_view();
    public void realmSet$module_view(String value);
    /**
     * card_layout, shortcut, feed_layout, slider_layout, data_provider, para_meter and
     * graph_config each hold one linked object or null rather than copies of that object's fields.
     */
    public CardLayout realmGet$card_layout();
    public void realmSet$card_layout(CardLayout value);
    public ItemsShortcuts realmGet$shortcut();
    public void realmSet$shortcut(ItemsShortcuts value);
    public FeedLayout realmGet$feed_layout();
    public void realmSet$feed_layout(FeedLayout value);
    public String realmGet$bg_color();
    public void realmSet$bg_color(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public HomeSliderLayout realmGet$slider_layout();
    public void realmSet$slider_layout(HomeSliderLayout value);
    public HomeDataProvider realmGet$data_provider();
    public void realmSet$data_provider(HomeDataProvider value);
    /**
     * link holds any number of HomeLink entries in order as a to-many relation.
     */
    public RealmList<HomeLink> realmGet$link();
    public void realmSet$link(RealmList<HomeLink> value);
    /**
     * index and item_count are boxed Integers that may be null, so arithmetic on them must first
     * check for an unset value.
     */
    public Integer realmGet$index();
    public void realmSet$index(Integer value);
    public Integer realmGet$item_count();
    public void realmSet$item_count(Integer value);
    public String realmGet$ref();
    public void realmSet$ref(String value);
    public ParaMeter realmGet$para_meter();
    public void realmSet$para_meter(ParaMeter value);
    /**
     * is_graphical_data, is_filter, is_category and on_load_scroll are nullable Boolean flags, so
     * null is a third state distinct from false.
     */
    public Boolean realmGet$is_graphical_data();
    public void realmSet$is_graphical_data(Boolean value);
    public Boolean realmGet$is_filter();
    public void realmSet$is_filter(Boolean value);
    public GraphConfig realmGet$graph_config();
    public void realmSet$graph_config(GraphConfig value);
    public Boolean realmGet$is_category();
    public void realmSet$is_category(Boolean value);
    public Integer realmGet$graph_id();
    public void realmSet$graph_id(Integer value);
    public String realmGet$graph_description();
    public void realmSet$graph_description(String value);
    public Boolean realmGet$on_load_scroll();
    public void realmSet$on_load_scroll(Boolean value);
}
