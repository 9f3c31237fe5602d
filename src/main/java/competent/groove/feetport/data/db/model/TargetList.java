/*
 * Stores one target entry as three strings: a scheme identifier, a target identifier and the
 * target's value, all kept as text with no parsing or checks. It is the element type of
 * TargetMetaData's target list. Its public accessors go through the realmGet$/realmSet$ pair so
 * that a managed proxy can send them to the database.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TargetListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TargetList extends RealmObject
        implements competent_groove_feetport_data_db_model_TargetListRealmProxyInterface
{
    private String scheme_id;
    private String target_id;
    private String target_value;

    /**
     * Only a proxy subclass carries an object context to inject, so a plain new TargetList skips
     * the call and keeps all three fields null.
     */
    public TargetList()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getScheme_id()
    {
        return realmGet$scheme_id();
    }

    public void setScheme_id(String scheme_id)
    {
        realmSet$scheme_id(scheme_id);
    }

    public String getTarget_id()
    {
        return realmGet$target_id();
    }

    public void setTarget_id(String target_id)
    {
        realmSet$target_id(target_id);
    }

    public String getTarget_value()
    {
        return realmGet$target_value();
    }

    public void setTarget_value(String target_value)
    {
        realmSet$target_value(target_value);
    }

    @Override
    public String realmGet$scheme_id()
    {
        return scheme_id;
    }

    @Override
    public String realmGet$target_id()
    {
        return target_id;
    }

    @Override
    public String realmGet$target_value()
    {
        return target_value;
    }

    @Override
    public void realmSet$scheme_id(String scheme_id)
    {
        this.scheme_id = scheme_id;
    }

    @Override
    public void realmSet$target_id(String target_id)
    {
        this.target_id = target_id;
    }

    /**
     * The value is kept as text, so a target of 12.5 is stored and returned as the string "12.5",
     * and converting it is left to the caller.
     */
    @Override
    public void realmSet$target_value(String target_value)
    {
        this.target_value = target_value;
    }
}
