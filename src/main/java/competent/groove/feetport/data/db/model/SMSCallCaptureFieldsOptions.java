/*
 * Stores one option of a capture field as a Realm object, with a label, a value and an icon
 * string. The public getters and setters delegate to the realmGet$ and realmSet$ accessors.
 * SMSCallDataCaptureFields holds a RealmList of these.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_SMSCallCaptureFieldsOptionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SMSCallCaptureFieldsOptions extends RealmObject
        implements competent_groove_feetport_data_db_model_SMSCallCaptureFieldsOptionsRealmProxyInterface {
    private String label;
    private String value;
    private String icon;

    public SMSCallCaptureFieldsOptions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }


    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * Returns the label, so wherever an option is turned into text it shows its label. If the
     * label is unset, this returns null.
     */
    @Override
    public String toString() {
        return realmGet$label();
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
