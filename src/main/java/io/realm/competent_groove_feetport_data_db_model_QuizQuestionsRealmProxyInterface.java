/*
 * Exposes the get/set methods for a quiz question: its ids, text, type, complexity and answer key
 * as Strings, plus a list of QuizAnswers objects holding the choices.
 */
package io.realm;

import competent.groove.feetport.data.db.model.QuizAnswers;

/**
 * Accessor contract for the QuizQuestions fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_QuizQuestionsRealmProxyInterface {
    public String realmGet$quiz_id();
    public void realmSet$quiz_id(String value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public String realmGet$ques_id();
    public void realmSet$ques_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$complexity();
    public void realmSet$complexity(String value);
    /**
     * answer_key is plain text and is not linked to any entry of answers, so matching them is up
     * to the caller.
     */
    public String realmGet$answer_key();
    public void realmSet$answer_key(String value);
    /**
     * answers is a RealmList of QuizAnswers objects, which keeps the order of the choices.
     */
    public RealmList<QuizAnswers> realmGet$answers();
    public void realmSet$answers(RealmList<QuizAnswers> value);
}
