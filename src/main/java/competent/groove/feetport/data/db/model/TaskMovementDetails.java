/*
 * Persists one movement option for a task as a Realm object with four text fields, each read and
 * written through a plain getter/setter pair with no checks.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class TaskMovementDetails extends RealmObject {

    private String action;
    private String avail;
    private String label;
    private String state;

    /**
     * Realm needs this no-argument constructor. It sets nothing, so all four fields start null.
     */
    public TaskMovementDetails() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAvail() {
        return avail;
    }

    public void setAvail(String avail) {
        this.avail = avail;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
