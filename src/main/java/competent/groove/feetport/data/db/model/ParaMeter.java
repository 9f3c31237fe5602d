package competent.groove.feetport.data.db.model;

import com.google.gson.a.a;
import com.google.gson.a.c;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-persisted pair holding a single primary section and a list of secondary sections.
 */
public class ParaMeter extends RealmObject {

    @c("primary_section")
    @a
    public PrimarySection primary_section;
    @c("secondary_section")
    @a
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
