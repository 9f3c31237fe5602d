/*
 * Inflates the quiz answers layout, binds its views and has the activity's component inject the
 * fragment's dependencies, then returns the view to the host. If any of these steps throws, the
 * exception is printed and whatever the base fragment's onCreateView returns is handed back
 * instead.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import timber.log.Timber;

public class QuizAnswersFragment extends BaseFragment {


    View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {


            Timber.d("viewcreated AnalysisFragment onCreateView ");

            // Passing false leaves attaching to the fragment framework, which adds the returned
            // view to the container itself.
            rootView = inflater.inflate(R.layout.activity_quiz_answers, container, false);


            ButterKnife.bind(this, rootView);


            getActivityComponent().inject(this);

            Timber.d("Fragmentcycle onCreateView ");

            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
