/*
 * Persists a cadre's name, notes and tariff flag, together with its list of conveyance entries, as
 * a Realm object. Each getter and setter forwards to the matching realmGet$/realmSet$ accessor,
 * which reads or writes the private field.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CadreInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CadreInfo extends RealmObject
        implements competent_groove_feetport_data_db_model_CadreInfoRealmProxyInterface {

    /**
     * Holds CadreConveyances entries. On a new object this field stays null until setConveyances
     * is called, so callers must check it before iterating.
     */
    private RealmList<CadreConveyances> conveyances;

    private String name;
    private String notes;
    /**
     * Stored as a string, so whatever text the source supplies is kept without validation.
     */
    private String tariff_allowed;

    public CadreInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<CadreConveyances> getConveyances() {
        return realmGet$conveyances();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public String getTariff_allowed() {
        return realmGet$tariff_allowed();
    }

    public void setConveyances(RealmList<CadreConveyances> realmList) {
        realmSet$conveyances(realmList);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public void setTariff_allowed(String tariff_allowed) {
        realmSet$tariff_allowed(tariff_allowed);
    }

    /**
     * Returns the raw RealmList type that the proxy interface requires. getConveyances hands it
     * back as RealmList<CadreConveyances> through an unchecked conversion, so a list holding
     * another element type shows up only when an element is read.
     */
    public RealmList realmGet$conveyances() {
        return conveyances;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$notes() {
        return notes;
    }

    public String realmGet$tariff_allowed() {
        return tariff_allowed;
    }

    public void realmSet$conveyances(RealmList realmList) {
        this.conveyances = realmList;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    public void realmSet$tariff_allowed(String tariff_allowed) {
        this.tariff_allowed = tariff_allowed;
    }
}
