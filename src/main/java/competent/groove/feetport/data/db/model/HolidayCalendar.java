/*
 * Holds one calendar entry as a Realm model with four text fields: ttype, desc, etype and s_date.
 * s_date is kept as a String, so any sorting or range filtering on it follows string order, which
 * matches date order only if every stored value uses the same fixed-width format. There is no
 * primary key, so repeated inserts of the same entry create duplicate rows.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_HolidayCalendarRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HolidayCalendar extends RealmObject
        implements competent_groove_feetport_data_db_model_HolidayCalendarRealmProxyInterface {
    private String ttype;
    private String desc;
    private String etype;
    /**
     * Not parsed or validated here; a malformed value is stored as given.
     */
    private String s_date;

    /**
     * All four fields start null on a plain instance; none has a default.
     */
    public HolidayCalendar() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public String getEtype() {
        return realmGet$etype();
    }

    public String getS_date() {
        return realmGet$s_date();
    }

    public String getTtype() {
        return realmGet$ttype();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setEtype(String etype) {
        realmSet$etype(etype);
    }

    public void setS_date(String s_date) {
        realmSet$s_date(s_date);
    }

    public void setTtype(String ttype) {
        realmSet$ttype(ttype);
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$etype() {
        return etype;
    }

    @Override
    public String realmGet$s_date() {
        return s_date;
    }

    @Override
    public String realmGet$ttype() {
        return ttype;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$etype(String etype) {
        this.etype = etype;
    }

    @Override
    public void realmSet$s_date(String s_date) {
        this.s_date = s_date;
    }

    @Override
    public void realmSet$ttype(String ttype) {
        this.ttype = ttype;
    }
}
