/*
 * Stores a reminder as a Realm object, with a title, description, date and time, linked collection
 * identifiers, contact details, action and type strings, and a long date. The public getters and
 * setters delegate to the realmGet$ and realmSet$ accessors, which read and write the private
 * fields. Three public pairs have names that differ from the field they touch. getReminder_id and
 * setReminder_id use coll_reminder_id. getTimestamp and setTimestamp use the primary key
 * reminder_id. getOn_time and setOn_time use sent_notification_on.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_RemindersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Reminders extends RealmObject
        implements competent_groove_feetport_data_db_model_RemindersRealmProxyInterface {

    /**
     * The primary key, so no two stored reminders can share a reminder_id. Application code
     * reaches it only through getTimestamp and setTimestamp, not through the Reminder_id
     * accessors.
     */
    @PrimaryKey
    private String reminder_id;
    /**
     * time and date are separate Date fields, each with its own accessors, so setting one leaves
     * the other unchanged.
     */
    private Date time;
    private Date date;
    private String title;
    private String description;
    private String collection_code;
    private String collection_item_id;
    /**
     * Read and written through getReminder_id and setReminder_id.
     */
    private String coll_reminder_id;
    private String selected_contact;
    private String contact_name;
    private String email_id;
    private String contact_number;
    private String contact_type;

    private String action;
    private String type;
    /**
     * Held as a String and exposed as getOn_time and setOn_time.
     */
    private String sent_notification_on;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, unlike the Date and String
     * fields.
     */
    private long unix_date;


    /**
     * If the instance is a RealmObjectProxy, its object context is injected on construction; a
     * plain instance skips this.
     */
    public Reminders() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getSelected_contact() {
        return realmGet$selected_contact();
    }

    public void setSelected_contact(String selected_contact) {
        realmSet$selected_contact(selected_contact);
    }

    public String getEmail_id() {
        return realmGet$email_id();
    }

    public void setEmail_id(String email_id) {
        realmSet$email_id(email_id);
    }

    public String getContact_number() {
        return realmGet$contact_number();
    }

    public void setContact_number(String contact_number) {
        realmSet$contact_number(contact_number);
    }

    public String getContact_type() {
        return realmGet$contact_type();
    }

    public void setContact_type(String contact_type) {
        realmSet$contact_type(contact_type);
    }

    public long getUnix_date() {
        return realmGet$unix_date();
    }

    public void setUnix_date(long unix_date) {
        realmSet$unix_date(unix_date);
    }


    /**
     * Returns coll_reminder_id, not the primary key; use getTimestamp to read reminder_id.
     */
    public String getReminder_id() {
        return realmGet$coll_reminder_id();
    }

    /**
     * Writes coll_reminder_id and leaves the primary key reminder_id unchanged.
     */
    public void setReminder_id(String reminder_id) {
        realmSet$coll_reminder_id(reminder_id);
    }


    public Date getTime() {
        return realmGet$time();
    }

    public void setTime(Date time) {
        realmSet$time(time);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getCollection_code() {
        return realmGet$collection_code();
    }

    public void setCollection_code(String collection_code) {
        realmSet$collection_code(collection_code);
    }

    public String getCollection_item_id() {
        return realmGet$collection_item_id();
    }

    public void setCollection_item_id(String collection_item_id) {
        realmSet$collection_item_id(collection_item_id);
    }

    public String getAction() {
        return realmGet$action();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    /**
     * Returns the sent_notification_on string.
     */
    public String getOn_time() {
        return realmGet$sent_notification_on();
    }

    public void setOn_time(String on_time) {
        realmSet$sent_notification_on(on_time);
    }


    public String getContact_name() {
        return realmGet$contact_name();
    }

    public void setContact_name(String contact_name) {
        realmSet$contact_name(contact_name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }



    /**
     * Returns the primary key reminder_id.
     */
    public String getTimestamp() {
        return realmGet$reminder_id();
    }

    /**
     * Writes the primary key reminder_id, so two reminders given the same value here collide on
     * the key.
     */
    public void setTimestamp(String timestamp) {
        realmSet$reminder_id(timestamp);
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$coll_reminder_id() {
        return coll_reminder_id;
    }

    @Override
    public String realmGet$collection_code() {
        return collection_code;
    }

    @Override
    public String realmGet$collection_item_id() {
        return collection_item_id;
    }

    @Override
    public String realmGet$contact_name() {
        return contact_name;
    }

    @Override
    public String realmGet$contact_number() {
        return contact_number;
    }

    @Override
    public String realmGet$contact_type() {
        return contact_type;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$email_id() {
        return email_id;
    }

    @Override
    public String realmGet$reminder_id() {
        return reminder_id;
    }

    @Override
    public String realmGet$selected_contact() {
        return selected_contact;
    }

    @Override
    public String realmGet$sent_notification_on() {
        return sent_notification_on;
    }

    @Override
    public Date realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$unix_date() {
        return unix_date;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$coll_reminder_id(String coll_reminder_id) {
        this.coll_reminder_id = coll_reminder_id;
    }

    @Override
    public void realmSet$collection_code(String collection_code) {
        this.collection_code = collection_code;
    }

    @Override
    public void realmSet$collection_item_id(String collection_item_id) {
        this.collection_item_id = collection_item_id;
    }

    @Override
    public void realmSet$contact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    @Override
    public void realmSet$contact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    @Override
    public void realmSet$contact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$email_id(String email_id) {
        this.email_id = email_id;
    }

    @Override
    public void realmSet$reminder_id(String reminder_id) {
        this.reminder_id = reminder_id;
    }

    @Override
    public void realmSet$selected_contact(String selected_contact) {
        this.selected_contact = selected_contact;
    }

    @Override
    public void realmSet$sent_notification_on(String sent_notification_on) {
        this.sent_notification_on = sent_notification_on;
    }

    /**
     * Despite the parameter name, this writes the time field; date is set only through
     * realmSet$date.
     */
    @Override
    public void realmSet$time(Date date) {
        this.time = date;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unix_date(long unix_date) {
        this.unix_date = unix_date;
    }
}
