/*
 * Stores one quiz question in Realm: its text, ids, type, complexity, an answer key string and a
 * RealmList of QuizAnswers options. The options are kept as a list of linked objects, so their
 * order stays as inserted. There is no primary key and the constructor sets nothing, so every
 * field, including the list, starts null on an unmanaged instance. Accessors go through
 * realmGet$/realmSet$ methods that here just return or assign the fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_QuizQuestionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuizQuestions extends RealmObject
        implements competent_groove_feetport_data_db_model_QuizQuestionsRealmProxyInterface {

    private String quiz_id;
    private String question;
    private String ques_id;
    private String type;
    private String complexity;
    /**
     * The answer key is a plain string; nothing here checks it against the ids or text of the
     * options in answers.
     */
    private String answer_key;
    /**
     * Null until setAnswers is called on an unmanaged instance, so code that adds options must set
     * a list first or check for null.
     */
    private RealmList<QuizAnswers> answers;

    public QuizQuestions() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAnswer_key() {
        return realmGet$answer_key();
    }

    /**
     * Returns the list object held in the field itself, so changes made to it show up in this
     * question without calling setAnswers again.
     */
    public RealmList<QuizAnswers> getAnswers() {
        return realmGet$answers();
    }

    public String getComplexity() {
        return realmGet$complexity();
    }

    public String getQues_id() {
        return realmGet$ques_id();
    }

    public String getQuestion() {
        return realmGet$question();
    }

    public String getQuiz_id() {
        return realmGet$quiz_id();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setAnswer_key(String answer_key) {
        realmSet$answer_key(answer_key);
    }

    /**
     * Replaces the list reference instead of merging, so this object drops its previous options.
     */
    public void setAnswers(RealmList<QuizAnswers> answers) {
        realmSet$answers(answers);
    }

    public void setComplexity(String complexity) {
        realmSet$complexity(complexity);
    }

    public void setQues_id(String ques_id) {
        realmSet$ques_id(ques_id);
    }

    public void setQuestion(String question) {
        realmSet$question(question);
    }

    public void setQuiz_id(String quiz_id) {
        realmSet$quiz_id(quiz_id);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$answer_key() {
        return answer_key;
    }

    @Override
    public RealmList<QuizAnswers> realmGet$answers() {
        return answers;
    }

    @Override
    public String realmGet$complexity() {
        return complexity;
    }

    @Override
    public String realmGet$ques_id() {
        return ques_id;
    }

    @Override
    public String realmGet$question() {
        return question;
    }

    @Override
    public String realmGet$quiz_id() {
        return quiz_id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$answer_key(String answer_key) {
        this.answer_key = answer_key;
    }

    @Override
    public void realmSet$answers(RealmList<QuizAnswers> answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$complexity(String complexity) {
        this.complexity = complexity;
    }

    @Override
    public void realmSet$ques_id(String ques_id) {
        this.ques_id = ques_id;
    }

    @Override
    public void realmSet$question(String question) {
        this.question = question;
    }

    @Override
    public void realmSet$quiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
