/*
 * Accessors for version-check data: three pairs of String columns, each pair holding a build and a
 * version under the prefixes abte, exp and lt.
 */
package io.realm;

/**
 * Accessor contract for the CheckVersionData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CheckVersionDataRealmProxyInterface {
    /**
     * Builds and versions are Strings, so comparing them as numbers needs parsing first.
     */
    public String realmGet$abte_app_build();
    public void realmSet$abte_app_build(String value);
    public String realmGet$abte_app_ver();
    public void realmSet$abte_app_ver(String value);
    public String realmGet$exp_app_build();
    public void realmSet$exp_app_build(String value);
    public String realmGet$exp_app_ver();
    public void realmSet$exp_app_ver(String value);
    public String realmGet$lt_app_build();
    public void realmSet$lt_app_build(String value);
    public String realmGet$lt_app_ver();
    public void realmSet$lt_app_ver(String value);
}
