package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * SecondarySection is a RealmObject, it is used for handling the response in the database for
 * Secondary data
 */
public class SecondarySection extends RealmObject {


    /**
     * These public fields are still Realm columns, so renaming any of them changes the schema. All
     * three may be null.
     */
    public String icon;
    public String key;
    public String type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
