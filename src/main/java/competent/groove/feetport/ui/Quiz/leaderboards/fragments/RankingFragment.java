/*
 * Shows a ranking list in a RecyclerView and loads it only when the fragment is reported visible
 * through setUserVisibleHint. The injected presenter is attached with the fragment as its
 * RankingView. loadRankings shows a loading indicator and asks the presenter to fetch.
 * showRanking, the RankingView callback, receives the rows, hides the indicator and installs a new
 * RankingAdapter. Three flags handle a visibility hint that may arrive before or after the view
 * exists: a visible hint before resume sets pendingLoad, and onCreateView then starts the deferred
 * load.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.Quiz.leaderboards.view.RankingView;
import competent.groove.feetport.ui.Quiz.leaderboards.adapter.RankingAdapter;
import competent.groove.feetport.ui.Quiz.leaderboards.model.RankingData;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenter;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class RankingFragment extends BaseFragment implements RankingView, Refreshable {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    RankingAdapter rankingAdapter;


    @Inject
    RankingPresenter mPresenter;

    @Inject
    DataManager dataManager;

    View rootView;



    /**
     * loaded is set when a visible, resumed hint starts a load at once. pendingLoad marks a
     * visible hint that came before resume, so the load waits for onCreateView. hintReceived
     * records that some visible hint has arrived, so a hidden hint is acted on only after the
     * fragment has been shown once.
     */
    private boolean loaded = false;
    private boolean pendingLoad = false;
    private boolean hintReceived = false;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            // Injects the fragment and attaches the presenter once the host activity exists; any
            // failure is printed and ignored.
            getActivityComponent().inject(this);
            mPresenter.attachView(this);
        }catch (Exception e){ e.printStackTrace();}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {


            Timber.d("viewcreated AnalysisFragment onCreateView ");

            // ButterKnife.bind below needs this layout to hold a RecyclerView with id
            // recyclerview; otherwise binding throws and the outer catch returns the base view.
            rootView = inflater.inflate(R.layout.recycler, container, false);


            ButterKnife.bind(this, rootView);


            getActivityComponent().inject(this);
            mPresenter.attachView(this);

            try{

                // Load now if the fragment became visible before its view existed
                if(!loaded && pendingLoad){
                    loadRankings();

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            Timber.d("Fragmentcycle onCreateView ");

            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    /**
     * The indicator is shown before the fetch so the hideLoading in showRanking has something to
     * clear; an exception is printed and the indicator stays as it is.
     */
    private void loadRankings(){

        try {
            showLoading();
            mPresenter.fetchRankings();
        }catch (Exception e){e.printStackTrace();}

    }



    /**
     * Three cases. Visible and resumed starts loading at once. Visible but not yet resumed defers
     * the load to onCreateView. Hidden after an earlier visible hint clears both load flags and
     * drops the rootView reference, so the next visible hint loads again. A hidden hint with no
     * earlier visible one changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");


            if(isVisibleToUser && isResumed()) {
                loaded = true;
                pendingLoad = false;
                hintReceived = true;

                try{
                    loadRankings();

                }catch (Exception e){
                    e.printStackTrace();
                }

                Timber.d("AnalysisFragment setUserVisibleHint 111 ");



            }
            else if (isVisibleToUser){
                loaded = false;
                pendingLoad = true;
                hintReceived = true;


                Timber.d("AnalysisFragment setUserVisibleHint 222 ");
            }else if(!isVisibleToUser && hintReceived){
                pendingLoad = false;
                loaded = false;


                Timber.d("AnalysisFragment setUserVisibleHint 333 ");

                try {

                    if(rootView != null){
                        rootView = null;
                    }

                }catch (Exception e){ e.printStackTrace();}

            }
        }catch (Exception e){
            try {

                e.printStackTrace();
            }catch (Exception e1){
                try {
                    e1.printStackTrace();
                }catch (Exception e2){e2.printStackTrace();}
            }
        }

    }

    @Override
    public void refresh() {

    }


    /**
     * Each call builds a new LinearLayoutManager and RankingAdapter over the given list instead of
     * updating the old adapter, so the rows shown are those of the latest call. recyclerview must
     * already be bound; if it is not, the call throws after hideLoading and the exception is only
     * printed.
     */
    @Override
    public void showRanking(ArrayList<RankingData> rankingDataArrayList) {


        try {
            hideLoading();
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            rankingAdapter = new RankingAdapter(getActivity(), rankingDataArrayList, dataManager);
            recyclerview.setAdapter(rankingAdapter);
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void reset() {

    }


}
