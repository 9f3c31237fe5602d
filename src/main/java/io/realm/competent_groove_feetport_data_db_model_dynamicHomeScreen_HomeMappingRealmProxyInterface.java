/*
 * Lists the accessors Realm uses for a HomeMapping object, reached from HomeConfiguration through
 * mapping. All of its fields are Strings, so each getter returns text or null, and callers convert
 * any value they need as another type.
 */
package io.realm;

/**
 * Accessor contract for the HomeMapping fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeMappingRealmProxyInterface {
    public String realmGet$filter_id();
    public void realmSet$filter_id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    public String realmGet$primary_field();
    public void realmSet$primary_field(String value);
    public String realmGet$vid();
    public void realmSet$vid(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$views();
    public void realmSet$views(String value);
    /**
     * seconday_field_1 through seconday_field_3 are three independent nullable String columns, so
     * a null in one says nothing about the others.
     */
    public String realmGet$seconday_field_1();
    public void realmSet$seconday_field_1(String value);
    public String realmGet$seconday_field_2();
    public void realmSet$seconday_field_2(String value);
    public String realmGet$seconday_field_3();
    public void realmSet$seconday_field_3(String value);
    /**
     * mapped_user_field and mapped_collection_col are kept as plain names in text, not as links to
     * other objects.
     */
    public String realmGet$mapped_user_field();
    public void realmSet$mapped_user_field(String value);
    public String realmGet$mapped_collection_col();
    public void realmSet$mapped_collection_col(String value);
    /**
     * created_at is text, so sorting by it orders strings, not instants.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
}
