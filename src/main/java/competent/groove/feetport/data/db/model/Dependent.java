/*
 * Realm-persisted set of dependency lists, each a RealmList of RealmString entries, named
 * editable, values, show, hide and disabled, plus one clicked string. The fields are public as
 * well as exposed through getters and setters, and nothing ties the lists together or checks that
 * an entry appears in only one of show and hide.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Dependent extends RealmObject {
    public RealmList<RealmString> editable;
    public RealmList<RealmString> values;
    /**
     * A single string, unlike every other field here, which is a list.
     */
    public String clicked;
    public RealmList<RealmString> show;
    public RealmList<RealmString> hide;
    public RealmList<RealmString> disabled;

    public RealmList<RealmString> getEditable() {
        return editable;
    }

    public void setEditable(RealmList<RealmString> editable) {
        this.editable = editable;
    }

    public RealmList<RealmString> getValues() {
        return values;
    }

    public void setValues(RealmList<RealmString> values) {
        this.values = values;
    }

    public String getClicked() {
        return clicked;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }

    public RealmList<RealmString> getShow() {
        return show;
    }

    public void setShow(RealmList<RealmString> show) {
        this.show = show;
    }

    public RealmList<RealmString> getHide() {
        return hide;
    }

    public void setHide(RealmList<RealmString> hide) {
        this.hide = hide;
    }

    public RealmList<RealmString> getDisabled() {
        return disabled;
    }

    public void setDisabled(RealmList<RealmString> disabled) {
        this.disabled = disabled;
    }
}
