/*
 * Exposes the get/set methods for a target's progress figures and labels, with every value held as
 * a nullable String.
 */
package io.realm;

/**
 * Accessor contract for the TargetStatusData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TargetStatusDataRealmProxyInterface {
    /**
     * actual, max and status_in_percentage are strings, so a percentage such as 40 of 50 giving 80
     * must be computed by parsing; nothing here derives one from the others.
     */
    public String realmGet$actual();
    public void realmSet$actual(String value);
    public String realmGet$first_label();
    public void realmSet$first_label(String value);
    public String realmGet$max();
    public void realmSet$max(String value);
    public String realmGet$second_label();
    public void realmSet$second_label(String value);
    public String realmGet$status_in_percentage();
    public void realmSet$status_in_percentage(String value);
}
