/*
 * Accessors for cadre information: String columns plus a to-many link to CadreConveyances records,
 * each of which pairs a conveyance with a rate.
 */
package io.realm;

import competent.groove.feetport.data.db.model.CadreConveyances;

/**
 * Accessor contract for the CadreInfo fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CadreInfoRealmProxyInterface {
    public RealmList<CadreConveyances> realmGet$conveyances();
    public void realmSet$conveyances(RealmList<CadreConveyances> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * tariff_allowed is a String, so its allowed/not-allowed state depends on the stored text.
     */
    public String realmGet$tariff_allowed();
    public void realmSet$tariff_allowed(String value);
}
