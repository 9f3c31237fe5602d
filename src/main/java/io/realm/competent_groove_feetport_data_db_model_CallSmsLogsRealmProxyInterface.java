package io.realm;

/**
 * Accessor contract for the CallSmsLogs fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CallSmsLogsRealmProxyInterface {
    public String realmGet$number();
    public void realmSet$number(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$callSmsLogsData();
    public void realmSet$callSmsLogsData(String value);
}
