/*
 * Stores one answer option for a quiz question as three strings: an id, the id of the question it
 * belongs to, and the answer text. It has no primary key, so duplicate rows are possible, and
 * QuizQuestions holds these objects in its answers list. Getters and setters forward to
 * realmGet$/realmSet$ accessors that here only touch the fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_QuizAnswersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuizAnswers extends RealmObject
        implements competent_groove_feetport_data_db_model_QuizAnswersRealmProxyInterface {

    private String auto_id;
    /**
     * Links the option to a question by id only; nothing here checks that the question exists or
     * that it matches the QuizQuestions entry that owns this option.
     */
    private String ques_id;
    private String answer;

    public QuizAnswers() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAnswer() {
        return realmGet$answer();
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public String getQues_id() {
        return realmGet$ques_id();
    }

    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public void setQues_id(String ques_id) {
        realmSet$ques_id(ques_id);
    }

    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public String realmGet$auto_id() {
        return auto_id;
    }

    @Override
    public String realmGet$ques_id() {
        return ques_id;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public void realmSet$ques_id(String ques_id) {
        this.ques_id = ques_id;
    }
}
