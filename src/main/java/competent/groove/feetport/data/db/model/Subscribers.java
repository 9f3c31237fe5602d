/*
 * Realm model for one subscriber record (name, state, city, email, phone and grade), keyed by
 * auto_id. All fields are Strings with plain getters and setters and no validation, so any of
 * them, contact details included, may be null or empty.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table holding subscriber details (name, contact, location and grade).
 */

public class Subscribers extends RealmObject {

    private String subscriber_name;

    private String subscriber_state;

    /**
     * auto_id is the Realm primary key, so duplicate ids are rejected. copyToRealmOrUpdate and the
     * createOrUpdate calls replace the row with the same auto_id.
     */
    @PrimaryKey
    private String auto_id;

    private String subscriber_email;

    /**
     * Phone is kept as text, so leading zeros, plus signs and spaces stay as entered.
     */
    private String subscriber_phone;

    /**
     * Grade is free text, so no ordering between grades is defined here.
     */
    private String subscriber_grade;

    private String subscriber_city;


    public String getAuto_id() {
        return auto_id;
    }

    public String getSubscriber_city() {
        return subscriber_city;
    }

    public String getSubscriber_email() {
        return subscriber_email;
    }

    public String getSubscriber_grade() {
        return subscriber_grade;
    }

    public String getSubscriber_name() {
        return subscriber_name;
    }

    public String getSubscriber_phone() {
        return subscriber_phone;
    }

    public String getSubscriber_state() {
        return subscriber_state;
    }

    /**
     * Set auto_id before the object is first written, because Realm does not allow the primary key
     * of a managed object to change.
     */
    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public void setSubscriber_city(String subscriber_city) {
        this.subscriber_city = subscriber_city;
    }

    public void setSubscriber_email(String subscriber_email) {
        this.subscriber_email = subscriber_email;
    }

    public void setSubscriber_grade(String subscriber_grade) {
        this.subscriber_grade = subscriber_grade;
    }

    public void setSubscriber_name(String subscriber_name) {
        this.subscriber_name = subscriber_name;
    }

    public void setSubscriber_phone(String subscriber_phone) {
        this.subscriber_phone = subscriber_phone;
    }

    public void setSubscriber_state(String subscriber_state) {
        this.subscriber_state = subscriber_state;
    }
}
