/*
 * Holds one Realm-stored record of five nullable strings: an identifier, a module, a subject, an
 * action and display text. Each public getter and setter calls the matching realmGet$ or realmSet$
 * method instead of touching the field. When Realm hands out a managed proxy subclass, its
 * overrides of those methods read and write the database, while an unmanaged instance just uses
 * the plain fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TapTargetsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TapTargets extends RealmObject
        implements competent_groove_feetport_data_db_model_TapTargetsRealmProxyInterface
{


    private String auto_id;
    private String module;
    private String subject;
    private String action;
    private String text;

    /**
     * Realm builds managed objects as RealmObjectProxy subclasses, and injecting the object
     * context gives such a proxy its Realm link before any accessor runs. For an instance made
     * with plain new the check is false, so the call is skipped.
     */
    public TapTargets()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuto_id()
    {
        return realmGet$auto_id();
    }

    public void setAuto_id(String auto_id)
    {
        realmSet$auto_id(auto_id);
    }

    public String getModule()
    {
        return realmGet$module();
    }

    public void setModule(String module)
    {
        realmSet$module(module);
    }

    public String getSubject()
    {
        return realmGet$subject();
    }

    public void setSubject(String subject)
    {
        realmSet$subject(subject);
    }

    public String getAction()
    {
        return realmGet$action();
    }

    public void setAction(String action)
    {
        realmSet$action(action);
    }

    public String getText()
    {
        return realmGet$text();
    }

    public void setText(String text)
    {
        realmSet$text(text);
    }

    @Override
    public String realmGet$action()
    {
        return action;
    }

    @Override
    public String realmGet$auto_id()
    {
        return auto_id;
    }

    @Override
    public String realmGet$module()
    {
        return module;
    }

    @Override
    public String realmGet$subject()
    {
        return subject;
    }

    @Override
    public String realmGet$text()
    {
        return text;
    }

    /**
     * None of the setters checks its argument, so null or an empty string is stored exactly as
     * given.
     */
    @Override
    public void realmSet$action(String action)
    {
        this.action = action;
    }

    @Override
    public void realmSet$auto_id(String auto_id)
    {
        this.auto_id = auto_id;
    }

    @Override
    public void realmSet$module(String module)
    {
        this.module = module;
    }

    @Override
    public void realmSet$subject(String subject)
    {
        this.subject = subject;
    }

    @Override
    public void realmSet$text(String text)
    {
        this.text = text;
    }
}
