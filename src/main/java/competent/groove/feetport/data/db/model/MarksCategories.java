package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Form setting for one band of marks: a score from start_range to end_range gets this title,
 * description and image. The bounds are text.
 */
public class MarksCategories extends RealmObject {

    private String start_range;
    private String end_range;
    private String title;
    private String description;
    private String image;

    public String getStart_range() {
        return start_range;
    }

    public void setStart_range(String start_range) {
        this.start_range = start_range;
    }

    public String getEnd_range() {
        return end_range;
    }

    public void setEnd_range(String end_range) {
        this.end_range = end_range;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
