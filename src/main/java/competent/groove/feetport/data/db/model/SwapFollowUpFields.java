package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * SwapFollowUpFields is a RealmObject, it is used for handling the response in the database for
 * Swap and Follow UP
 */
public class SwapFollowUpFields extends RealmObject {

    /**
     * Both ends are plain strings. Neither is required, and from may equal to.
     */
    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

}
