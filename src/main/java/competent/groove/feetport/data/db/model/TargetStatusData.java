/*
 * Carries one progress figure for display: an actual value, a maximum, a percentage and two
 * labels, all stored as strings. Nothing here parses the values or relates them to each other. For
 * example, actual "30" and max "120" would suggest 25 percent, but status_in_percentage holds only
 * whatever the caller stored. TargetStatusMetaData links to one of these through its data field.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TargetStatusDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TargetStatusData extends RealmObject
        implements competent_groove_feetport_data_db_model_TargetStatusDataRealmProxyInterface {
private String actual;
private String first_label;
private String max;
private String second_label;
private String status_in_percentage;

/**
 * Realm's proxy subclass receives its object context here. An instance built with new skips the
 * call and starts with every field null.
 */
public TargetStatusData() {
        if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        }

/**
 * Returns the raw text, so a caller converting it to a number must handle null or a non-numeric
 * string itself.
 */
public String getActual() {
return realmGet$actual();
        }

public void setActual(String actual) {
        realmSet$actual(actual);
        }

public String getFirst_label() {
        return realmGet$first_label();
        }

public void setFirst_label(String first_label) {
        realmSet$first_label(first_label);
        }

public String getMax() {
        return realmGet$max();
        }

public void setMax(String max) {
        realmSet$max(max);
        }

public String getSecond_label() {
        return realmGet$second_label();
        }

public void setSecond_label(String second_label) {
        realmSet$second_label(second_label);
        }

/**
 * The percentage is stored text, not a value worked out from actual and max, and setting either of
 * those fields leaves it unchanged.
 */
public String getStatus_in_percentage() {
        return realmGet$status_in_percentage();
        }

public void setStatus_in_percentage(String status_in_percentage) {
        realmSet$status_in_percentage(status_in_percentage);
        }

@Override
public String realmGet$actual() {
        return actual;
        }

@Override
public String realmGet$first_label() {
        return first_label;
        }

@Override
public String realmGet$max() {
        return max;
        }

@Override
public String realmGet$second_label() {
        return second_label;
        }

@Override
public String realmGet$status_in_percentage() {
        return status_in_percentage;
        }

@Override
public void realmSet$actual(String actual) {
        this.actual = actual;
        }

@Override
public void realmSet$first_label(String first_label) {
        this.first_label = first_label;
        }

@Override
public void realmSet$max(String max) {
        this.max = max;
        }

@Override
public void realmSet$second_label(String second_label) {
        this.second_label = second_label;
        }

@Override
public void realmSet$status_in_percentage(String status_in_percentage) {
        this.status_in_percentage = status_in_percentage;
        }
}
