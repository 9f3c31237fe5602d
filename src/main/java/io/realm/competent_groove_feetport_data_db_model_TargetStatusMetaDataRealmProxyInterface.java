package io.realm;

import competent.groove.feetport.data.db.model.TargetStatusData;

/**
 * Accessor contract for the TargetStatusMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TargetStatusMetaDataRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public TargetStatusData realmGet$data();
    public void realmSet$data(TargetStatusData value);
}
