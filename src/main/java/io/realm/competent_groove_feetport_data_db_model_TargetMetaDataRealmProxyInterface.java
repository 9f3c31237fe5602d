/*
 * Exposes the get/set methods for a target scheme: name, scheme id, and start and end dates as
 * Strings, plus an ordered list of TargetList entries.
 */
package io.realm;

import competent.groove.feetport.data.db.model.TargetList;

/**
 * Accessor contract for the TargetMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TargetMetaDataRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$scheme_id();
    public void realmSet$scheme_id(String value);
    /**
     * The start and end dates are text, so any range check means parsing them first.
     */
    public String realmGet$start_date();
    public void realmSet$start_date(String value);
    public String realmGet$end_date();
    public void realmSet$end_date(String value);
    /**
     * TargetList entries also carry a scheme_id, and nothing here forces it to match this record's
     * scheme_id.
     */
    public RealmList<TargetList> realmGet$target_list();
    public void realmSet$target_list(RealmList<TargetList> value);
}
