package io.realm;

/**
 * Accessor contract for the QuizAnswers fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_QuizAnswersRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$ques_id();
    public void realmSet$ques_id(String value);
    public String realmGet$answer();
    public void realmSet$answer(String value);
}
