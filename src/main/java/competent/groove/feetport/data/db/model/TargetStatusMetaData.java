/*
 * Names one status entry and links it to a single TargetStatusData object. Because the name is the
 * Realm primary key, a Realm holds at most one such record for each name.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TargetStatusMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class TargetStatusMetaData extends RealmObject
        implements competent_groove_feetport_data_db_model_TargetStatusMetaDataRealmProxyInterface {

@PrimaryKey
private String name;
/**
 * A to-one link that stays null until setData is called on a new instance. On an unmanaged
 * instance the given object is held by reference, not copied.
 */
private TargetStatusData data;

public TargetStatusMetaData() {
        if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        }

public String getName() {
        return realmGet$name();
        }

public void setName(String name) {
        realmSet$name(name);
        }

public TargetStatusData getData() {
        return realmGet$data();
        }

public void setData(TargetStatusData data) {
        realmSet$data(data);
        }

@Override
public TargetStatusData realmGet$data() {
        return data;
        }

@Override
public String realmGet$name() {
        return name;
        }

@Override
public void realmSet$data(TargetStatusData data) {
        this.data = data;
        }

@Override
public void realmSet$name(String name) {
        this.name = name;
        }
}
