/*
 * Exposes the get/set methods for a reminder: ids, title, description, contact details, action and
 * type as Strings, with time and date as Date and unix_date as a long. Date values can be null,
 * while unix_date reads 0 until set.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for the Reminders fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_RemindersRealmProxyInterface {
    public String realmGet$reminder_id();
    public void realmSet$reminder_id(String value);
    /**
     * time and date are two separate Date objects. Nothing here merges them, so a reminder moment
     * is built by the caller from both.
     */
    public Date realmGet$time();
    public void realmSet$time(Date value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$collection_code();
    public void realmSet$collection_code(String value);
    public String realmGet$collection_item_id();
    public void realmSet$collection_item_id(String value);
    public String realmGet$coll_reminder_id();
    public void realmSet$coll_reminder_id(String value);
    /**
     * The contact values are independent strings. Changing selected_contact does not update
     * contact_name, email_id or contact_number.
     */
    public String realmGet$selected_contact();
    public void realmSet$selected_contact(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$email_id();
    public void realmSet$email_id(String value);
    public String realmGet$contact_number();
    public void realmSet$contact_number(String value);
    public String realmGet$contact_type();
    public void realmSet$contact_type(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$sent_notification_on();
    public void realmSet$sent_notification_on(String value);
    /**
     * unix_date is a long stored alongside the Date fields, and no setter keeps it consistent with
     * date or time.
     */
    public long realmGet$unix_date();
    public void realmSet$unix_date(long value);
}
