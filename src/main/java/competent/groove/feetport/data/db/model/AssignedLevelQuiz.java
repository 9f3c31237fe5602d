package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model pairing one level_id with the quizzes assigned under it. No primary key is declared,
 * so duplicate level_ids are not rejected.
 */
public class AssignedLevelQuiz extends RealmObject {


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
