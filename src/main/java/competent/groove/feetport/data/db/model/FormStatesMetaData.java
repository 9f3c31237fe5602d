/*
 * Realm-persisted record pairing a form_id with one integer per field kind plus a state integer;
 * Lombok generates every getter and setter.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormStatesMetaData extends RealmObject {
    private String form_id;
    private int audio;
    private int collection;
    private int complex;
    private int image;
    private int signature;
    private int state;
    private int text;
    private int video;
}
