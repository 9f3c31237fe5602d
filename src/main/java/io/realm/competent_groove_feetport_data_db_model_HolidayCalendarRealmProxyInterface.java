package io.realm;

/**
 * Accessor contract for the HolidayCalendar fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_HolidayCalendarRealmProxyInterface {
    public String realmGet$ttype();
    public void realmSet$ttype(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$etype();
    public void realmSet$etype(String value);
    public String realmGet$s_date();
    public void realmSet$s_date(String value);
}
