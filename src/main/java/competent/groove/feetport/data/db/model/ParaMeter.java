/*
 * Gson-mapped and Realm-persisted pair of one primary section and a list of secondary sections,
 * exposed both as public fields and through getters and setters.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ParaMeter extends RealmObject {

    @SerializedName("primary_section")
    @Expose
    public PrimarySection primary_section;
    @SerializedName("secondary_section")
    @Expose
    public RealmList<SecondarySection> secondary_section = null;

    public ParaMeter() {
    }

    public PrimarySection getPrimary_section() {
        return primary_section;
    }

    public void setPrimary_section(PrimarySection primary_section) {
        this.primary_section = primary_section;
    }

    public RealmList<SecondarySection> getSecondary_section() {
        return secondary_section;
    }

    public void setSecondary_section(RealmList<SecondarySection> secondary_section) {
        this.secondary_section = secondary_section;
    }
}
