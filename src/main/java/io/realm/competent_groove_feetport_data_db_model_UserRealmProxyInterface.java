/*
 * Exposes the get/set methods for a user record: a numeric id plus name, username, email, phone
 * and website as Strings.
 */
package io.realm;

/**
 * Accessor contract for the User fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_UserRealmProxyInterface {
    /**
     * id is a primitive int, so an unset user reads 0, which cannot be told apart from a real id
     * 0.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
}
