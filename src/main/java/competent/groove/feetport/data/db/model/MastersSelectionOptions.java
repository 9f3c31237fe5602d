package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * One option of a selection field (radio, dropdown or checkbox): its label and the score it adds
 * when chosen. The score is text.
 */
public class MastersSelectionOptions extends RealmObject {

    private String label;
    private String score;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
