/*
 * Turns the stored learning documents of a quiz into QuizLearningModel rows, checks whether every
 * row counts as valid, and records that the material was read. getLearningModels copies each
 * AssignedQuizDocs field and builds a readable time label. It also forces documents whose
 * validation is "none" to valid. areAllValid then checks the list it produced, and markAsRead
 * writes the reading status through DataManager.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.view.QuizResultView;
import competent.groove.feetport.ui.Quiz.model.QuizLearningModel;
import competent.groove.feetport.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizLearningPresenter extends BasePresenter<QuizResultView> {

    DataManager dataManager;

    @Inject
    public QuizLearningPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(QuizResultView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The result is always a list, never null: a null query result gives an empty list. A document
     * whose conversion throws is left out, while the others are kept.
     */
    public  List<QuizLearningModel> getLearningModels(String quiz_id) {
        List<QuizLearningModel> learningModelsList = new ArrayList<>();
        ArrayList<AssignedQuizDocs> assignedQuizDocsArrayList = dataManager.getAssignedQuizDocs(quiz_id);
        Timber.d("assignedQuizDocs " + assignedQuizDocsArrayList);
        if (assignedQuizDocsArrayList != null) {
            for (int i = 0; i < assignedQuizDocsArrayList.size(); i++) {
                try {
                    QuizLearningModel model = new QuizLearningModel();
                    model.setDescription(assignedQuizDocsArrayList.get(i).getDescription());
                    Timber.d("assignedQuizDocs getLink " + assignedQuizDocsArrayList.get(i).getLink());
                    model.setLink(assignedQuizDocsArrayList.get(i).getLink());
                    model.setSubType(assignedQuizDocsArrayList.get(i).getSub_type());
                    model.setName(assignedQuizDocsArrayList.get(i).getName());
                    model.setQuizId(assignedQuizDocsArrayList.get(i).getQuiz_id());
                    model.setOrder(assignedQuizDocsArrayList.get(i).getOrder());
                    model.setType(assignedQuizDocsArrayList.get(i).getType());
                    try {
                        // All whole minutes, whole hours included, go into the label. For
                        // example, 150 seconds gives hours 0 and minutes 2, so "Requires 2
                        // minutes".
                        long hours = TimeUnit.SECONDS.toHours(assignedQuizDocsArrayList.get(i).getTime_to_read());
                        long minutes = TimeUnit.SECONDS.toMinutes(assignedQuizDocsArrayList.get(i).getTime_to_read());
                        model.setTimeToRead("Requires " + minutes + " minutes");
                        // Under one minute the label switches to seconds: 45 seconds gives minutes
                        // 0, so the text becomes "Requires 45 seconds".
                        if (minutes < 1) {
                            model.setTimeToRead("Requires " + assignedQuizDocsArrayList.get(i).getTime_to_read() + " seconds");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The raw seconds value is stored unchanged, separate from the text label set
                    // above.
                    model.setTotalTimeToRead(assignedQuizDocsArrayList.get(i).getTime_to_read());
                    model.setValidation(assignedQuizDocsArrayList.get(i).getValidation());
                    model.setTimeSpent(assignedQuizDocsArrayList.get(i).getTime_spent());
                    model.setPageIndex(assignedQuizDocsArrayList.get(i).getPage_index());
                    // The flag starts from the stored value. The check below can only raise it to
                    // true, never lower it.
                    model.setValid(assignedQuizDocsArrayList.get(i).isIs_valid());
                    Timber.d("modelisvalidd isIs_valid  " + assignedQuizDocsArrayList.get(i).isIs_valid());
                    Timber.d("modelisvalidd getValidation  " + assignedQuizDocsArrayList.get(i).getValidation());
                    try {
                        // The comparison ignores case, so "None" or "NONE" also unlock the quiz
                        // start. A null validation throws here and is caught, and the model then
                        // keeps its stored flag and is still added.
                        if (assignedQuizDocsArrayList.get(i).getValidation().equalsIgnoreCase("none")) {
                            model.setEnableStartQuiz(true);
                            model.setValid(true);
                        }
                        Timber.d("modelisvalidd " + model.isValid());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    learningModelsList.add(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return learningModelsList;
    }

    /**
     * Returns true for an empty list and false at the first invalid model. It also returns false
     * if anything throws, such as a null list.
     */
    public boolean areAllValid (List<QuizLearningModel>  learningModelsList) {
        try {
            for ( int i =0; i<learningModelsList.size();i++) {
                if (!learningModelsList.get(i).isValid()) {
                    return false;
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * Passes the literal status "Read" for this quiz id to DataManager.
     */
    public void markAsRead(String quiz_id) {
        dataManager.updateQuizReadingStatus("Read", quiz_id);
    }

}
