/*
 * Groups a form's settings into one Realm object: a single general-settings object plus lists of
 * linking and state settings, each reached through plain getters and setters.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FormSettings extends RealmObject {
    public FormGeneralSettings general;
    public RealmList<LinkingCollectionSettings> linking;
    public RealmList<FormStateSettings> state;

    /**
     * The empty constructor leaves all three fields null until their setters are called.
     */
    public FormSettings() {
    }

    public FormGeneralSettings getGeneral() {
        return general;
    }

    public void setGeneral(FormGeneralSettings general) {
        this.general = general;
    }

    public RealmList<LinkingCollectionSettings> getLinking() {
        return linking;
    }

    public void setLinking(RealmList<LinkingCollectionSettings> linking) {
        this.linking = linking;
    }

    public RealmList<FormStateSettings> getState() {
        return state;
    }

    public void setState(RealmList<FormStateSettings> state) {
        this.state = state;
    }
}
