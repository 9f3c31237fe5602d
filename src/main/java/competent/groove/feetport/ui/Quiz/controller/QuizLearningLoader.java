/*
 * Loads a quiz's learning models off the main thread by passing the stored quiz id to the
 * presenter, which does all the work, and returning whatever list it gives back.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.ui.Quiz.model.QuizLearningModel;

import java.util.List;
import androidx.loader.content.AsyncTaskLoader;

public class QuizLearningLoader extends AsyncTaskLoader<List<QuizLearningModel>> {

    QuizLearningPresenter presenter;
    String quizId;

    public QuizLearningLoader(Context context, QuizLearningPresenter presenter, String quizId) {
        super(context);
        this.presenter = presenter;
        this.quizId = quizId;
    }

    @Override
    public List<QuizLearningModel> loadInBackground() {
        return presenter.getLearningModels(quizId);
    }
}
