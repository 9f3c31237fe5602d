/*
 * Holds one notification row ready for display, with every value kept as a plain string: message
 * text, a date label, a time, an image reference and a link. Presenters fill it through the
 * setters and views read it back through the getters.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.model;

public class NotificationUpdates {
    private String message;
    /**
     * Holds either the formatted calendar date or a "today"/"yesterday" label chosen by the
     * presenter, so it is not always parseable as a date.
     */
    private String date;
    private String time;
    private String image;
    private String link;

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
