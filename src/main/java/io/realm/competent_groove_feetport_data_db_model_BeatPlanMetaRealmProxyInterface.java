/*
 * Accessors for beat plan metadata: String columns for activity, id, beat name, collection,
 * duration and restriction type, plus start_date stored as a Date.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for the BeatPlanMeta fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_BeatPlanMetaRealmProxyInterface {
    public String realmGet$activity();
    public void realmSet$activity(String value);
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$beat_name();
    public void realmSet$beat_name(String value);
    public String realmGet$collection();
    public void realmSet$collection(String value);
    /**
     * duration is a String, unlike start_date, so any date arithmetic that combines the two must
     * parse it first.
     */
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$restrict_type();
    public void realmSet$restrict_type(String value);
    public Date realmGet$start_date();
    public void realmSet$start_date(Date value);
}
