/*
 * Realm-persisted QR code setting made of three strings, with setters and the label_name getter
 * generated by Lombok.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormStructureQRCodeSettings extends RealmObject {

    private String key;
    private String label_name;
    private String template_id;

    /**
     * Lombok generates no getter where one is written by hand, so this method and getKey stand in
     * for its own.
     */
    public String getTemplate_id() {
        return template_id;
    }

    public String getKey() {
        return key;
    }
}
