package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model pairing one level_id with the quizzes assigned under it. level_id is the primary
 * key, so an update replaces the row with the same level_id.
 */
public class AssignedLevelQuiz extends RealmObject {


    @PrimaryKey
    private String level_id;

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public RealmList<AssignedQuiz> getQuizes() {
        return quizes;
    }

    public void setQuizes(RealmList<AssignedQuiz> quizes) {
        this.quizes = quizes;
    }

    private RealmList<AssignedQuiz> quizes;


}
