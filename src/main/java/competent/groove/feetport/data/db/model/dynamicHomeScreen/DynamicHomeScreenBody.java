/*
 * Describes one item inside a menu section. It holds display settings (labels, icons, colors,
 * layout names) and optional nested objects: CardLayout, ItemsShortcuts, FeedLayout,
 * HomeSliderLayout, HomeDataProvider, ParaMeter and GraphConfig. It also holds a RealmList of
 * HomeLink and several graph flags. Gson maps each annotated field from its snake_case JSON key,
 * and Realm persists the object together with its nested ones. The explicit get/set pairs for
 * graph_config and uuid go through the realmGet$/realmSet$ methods, which here read and write the
 * plain fields.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import competent.groove.feetport.data.db.model.CardLayout;
import competent.groove.feetport.data.db.model.ParaMeter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenBodyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DynamicHomeScreenBody extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenBodyRealmProxyInterface {

    /**
     * Not a primary key here, unlike DynamicHomeScreen.uuid, so several stored bodies may share
     * one value and Realm cannot find or update one by key.
     */
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("header_label")
    @Expose
    public String header_label;
    @SerializedName("layout")
    @Expose
    public String layout;
    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("icon_url")
    @Expose
    public String icon_url;
    /**
     * Boxed Boolean that is null when the JSON key is missing. Test it with
     * Boolean.TRUE.equals(hover) rather than unboxing, which would throw NullPointerException.
     */
    @SerializedName("hover")
    @Expose
    public Boolean hover;
    @SerializedName("icon_type")
    @Expose
    public String icon_type;
    /**
     * Kept as free text; no set of allowed values is enforced here, so any string Gson reads is
     * stored.
     */
    @SerializedName("module_type")
    @Expose
    public String module_type;
    @SerializedName("module_view")
    @Expose
    public String module_view;
    /**
     * Nested object from another package that Realm stores as a link to a separate object; it
     * stays null when the JSON leaves it out.
     */
    @SerializedName("card_layout")
    @Expose
    public CardLayout card_layout;
    @SerializedName("shortcut")
    @Expose
    public ItemsShortcuts shortcut;
    @SerializedName("feed_layout")
    @Expose
    public FeedLayout feed_layout;
    @SerializedName("bg_color")
    @Expose
    public String bg_color;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("slider_layout")
    @Expose
    public HomeSliderLayout slider_layout;
    @SerializedName("data_provider")
    @Expose
    public HomeDataProvider data_provider;
    /**
     * List of HomeLink items; the constructor sets it to null, so it is null rather than empty
     * whenever the JSON has no link key.
     */
    @SerializedName("link")
    @Expose
    public RealmList<HomeLink> link;
    @SerializedName("index")
    @Expose
    public Integer index;
    /**
     * Nullable like the other boxed numbers; nothing here checks that it is non-negative or that
     * it matches the size of any list.
     */
    @SerializedName("item_count")
    @Expose
    public Integer item_count;
    /**
     * Plain string from the JSON ref key; nothing here resolves it to another object.
     */
    @SerializedName("ref")
    @Expose
    public String ref;
    @SerializedName("para_meter")
    @Expose
    public ParaMeter para_meter;

    @SerializedName("is_graphical_data")
    @Expose
    public Boolean is_graphical_data;
    @SerializedName("is_filter")
    @Expose
    public Boolean is_filter;
    public GraphConfig graph_config;
    @SerializedName("is_category")
    @Expose
    public Boolean is_category;
    /**
     * Nullable Integer; nothing here ties it to is_graphical_data or graph_config, so any mix of
     * set and null values may be stored.
     */
    @SerializedName("graph_id")
    @Expose
    public Integer graph_id;
    @SerializedName("graph_description")
    @Expose
    public String graph_description;
    @SerializedName("on_load_scroll")
    @Expose
    public Boolean on_load_scroll;

    /**
     * Reads via realmGet$graph_config rather than the field, so an overriding proxy accessor is
     * used when one exists.
     */
    public GraphConfig getGraph_config() {
        return realmGet$graph_config();
    }

    public void setGraph_config(GraphConfig graph_config) {
        realmSet$graph_config(graph_config);
    }

    /**
     * Same pattern as getGraph_config: the value comes from realmGet$uuid, and setUuid writes
     * through realmSet$uuid.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Injects the proxy context first and only then clears link, so an overriding realmSet$link
     * runs with its context in place.
     */
    public DynamicHomeScreenBody() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // After construction link is null; Gson replaces it only when the JSON contains a link
        // array, so readers of realmGet$link must handle null.
        realmSet$link(null);
    }

    @Override
    public String realmGet$bg_color() {
        return bg_color;
    }

    @Override
    public CardLayout realmGet$card_layout() {
        return card_layout;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public HomeDataProvider realmGet$data_provider() {
        return data_provider;
    }

    @Override
    public FeedLayout realmGet$feed_layout() {
        return feed_layout;
    }

    @Override
    public GraphConfig realmGet$graph_config() {
        return graph_config;
    }

    @Override
    public String realmGet$graph_description() {
        return graph_description;
    }

    @Override
    public Integer realmGet$graph_id() {
        return graph_id;
    }

    @Override
    public String realmGet$header_label() {
        return header_label;
    }

    @Override
    public Boolean realmGet$hover() {
        return hover;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$icon_type() {
        return icon_type;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public Integer realmGet$index() {
        return index;
    }

    @Override
    public Boolean realmGet$is_category() {
        return is_category;
    }

    @Override
    public Boolean realmGet$is_filter() {
        return is_filter;
    }

    @Override
    public Boolean realmGet$is_graphical_data() {
        return is_graphical_data;
    }

    @Override
    public Integer realmGet$item_count() {
        return item_count;
    }

    @Override
    public String realmGet$layout() {
        return layout;
    }

    /**
     * Declared with the raw RealmList type, so the compiler does not check that its elements are
     * HomeLink.
     */
    @Override
    public RealmList realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$module_type() {
        return module_type;
    }

    @Override
    public String realmGet$module_view() {
        return module_view;
    }

    @Override
    public Boolean realmGet$on_load_scroll() {
        return on_load_scroll;
    }

    @Override
    public ParaMeter realmGet$para_meter() {
        return para_meter;
    }

    @Override
    public String realmGet$ref() {
        return ref;
    }

    @Override
    public ItemsShortcuts realmGet$shortcut() {
        return shortcut;
    }

    @Override
    public HomeSliderLayout realmGet$slider_layout() {
        return slider_layout;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$bg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    @Override
    public void realmSet$card_layout(CardLayout card_layout) {
        this.card_layout = card_layout;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$data_provider(HomeDataProvider data_provider) {
        this.data_provider = data_provider;
    }

    @Override
    public void realmSet$feed_layout(FeedLayout feed_layout) {
        this.feed_layout = feed_layout;
    }

    /**
     * Stores the given GraphConfig unchanged; passing null clears the reference, and no field of
     * it is validated here.
     */
    @Override
    public void realmSet$graph_config(GraphConfig graph_config) {
        this.graph_config = graph_config;
    }

    @Override
    public void realmSet$graph_description(String graph_description) {
        this.graph_description = graph_description;
    }

    @Override
    public void realmSet$graph_id(Integer graph_id) {
        this.graph_id = graph_id;
    }

    @Override
    public void realmSet$header_label(String header_label) {
        this.header_label = header_label;
    }

    @Override
    public void realmSet$hover(Boolean hover) {
        this.hover = hover;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$icon_type(String icon_type) {
        this.icon_type = icon_type;
    }

    @Override
    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public void realmSet$index(Integer index) {
        this.index = index;
    }

    @Override
    public void realmSet$is_category(Boolean is_category) {
        this.is_category = is_category;
    }

    @Override
    public void realmSet$is_filter(Boolean is_filter) {
        this.is_filter = is_filter;
    }

    @Override
    public void realmSet$is_graphical_data(Boolean is_graphical_data) {
        this.is_graphical_data = is_graphical_data;
    }

    @Override
    public void realmSet$item_count(Integer item_count) {
        this.item_count = item_count;
    }

    @Override
    public void realmSet$layout(String layout) {
        this.layout = layout;
    }

    @Override
    public void realmSet$link(RealmList link) {
        this.link = link;
    }

    @Override
    public void realmSet$module_type(String module_type) {
        this.module_type = module_type;
    }

    @Override
    public void realmSet$module_view(String module_view) {
        this.module_view = module_view;
    }

    @Override
    public void realmSet$on_load_scroll(Boolean on_load_scroll) {
        this.on_load_scroll = on_load_scroll;
    }

    @Override
    public void realmSet$para_meter(ParaMeter para_meter) {
        this.para_meter = para_meter;
    }

    @Override
    public void realmSet$ref(String ref) {
        this.ref = ref;
    }

    @Override
    public void realmSet$shortcut(ItemsShortcuts shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void realmSet$slider_layout(HomeSliderLayout slider_layout) {
        this.slider_layout = slider_layout;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
