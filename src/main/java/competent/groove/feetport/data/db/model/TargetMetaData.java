/*
 * Describes a named target scheme with a start date, an end date and the TargetList entries that
 * belong to it. The dates are plain strings, so nothing here checks their format or that start
 * comes before end. Getters and setters go through the realmGet$/realmSet$ methods, which a
 * managed Realm proxy overrides so that the same calls reach the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TargetMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TargetMetaData extends RealmObject
        implements competent_groove_feetport_data_db_model_TargetMetaDataRealmProxyInterface
{

    private String name;
    private String scheme_id;
    private String start_date;
    private String end_date;
    /**
     * Realm stores this as a to-many link to TargetList rows. On a new unmanaged instance it stays
     * null until setTarget_list is called, so callers must null-check it before iterating.
     */
    private RealmList<TargetList> target_list;

    /**
     * The context is injected only for Realm's proxy subclass, which needs it before any accessor
     * reads the row.
     */
    public TargetMetaData()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName()
    {
        return realmGet$name();
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public String getScheme_id()
    {
        return realmGet$scheme_id();
    }

    public void setScheme_id(String scheme_id)
    {
        realmSet$scheme_id(scheme_id);
    }

    public String getStart_date()
    {
        return realmGet$start_date();
    }

    public void setStart_date(String start_date)
    {
        realmSet$start_date(start_date);
    }

    public String getEnd_date()
    {
        return realmGet$end_date();
    }

    public void setEnd_date(String end_date)
    {
        realmSet$end_date(end_date);
    }

    public RealmList<TargetList> getTarget_list()
    {
        return realmGet$target_list();
    }

    public void setTarget_list(RealmList<TargetList> target_list)
    {
        realmSet$target_list(target_list);
    }

    @Override
    public String realmGet$end_date()
    {
        return end_date;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$scheme_id()
    {
        return scheme_id;
    }

    @Override
    public String realmGet$start_date()
    {
        return start_date;
    }

    @Override
    public RealmList<TargetList> realmGet$target_list()
    {
        return target_list;
    }

    @Override
    public void realmSet$end_date(String end_date)
    {
        this.end_date = end_date;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$scheme_id(String scheme_id)
    {
        this.scheme_id = scheme_id;
    }

    @Override
    public void realmSet$start_date(String start_date)
    {
        this.start_date = start_date;
    }

    /**
     * This assigns the reference without copying it, so on an unmanaged instance later changes to
     * the caller's RealmList show through this object.
     */
    @Override
    public void realmSet$target_list(RealmList<TargetList> target_list)
    {
        this.target_list = target_list;
    }
}
