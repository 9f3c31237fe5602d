/*
 * Shows quiz results as an accordion with one collapsible row per assigned topic, whose expanded
 * content is built from a map of ResultsData lists. Loading uses the same visibility flags as the
 * ranking list. setUserVisibleHint either loads at once when the fragment is resumed, or sets
 * pendingLoad so onCreateView starts the load once the view exists. loadResults shows a loading
 * indicator and calls the presenter's startLoading. showResults, the ResultsView callback, sets up
 * the view holder factories, restores the expanded row and fills the accordion. expandListener
 * stores the row last expanded or collapsed in selectedItem.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysdata.widget.accordion.FancyAccordionView;
import com.sysdata.widget.accordion.ExpandableItemHolder;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.leaderboards.view.ResultsView;
import competent.groove.feetport.ui.Quiz.leaderboards.model.ExpandedViewHolder;
import competent.groove.feetport.ui.Quiz.leaderboards.model.ResultsData;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.ResultPresenter;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleCollapsedViewHolder;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class ResultFragment extends BaseFragment implements
        ResultsView, Refreshable {

    View rootView;


    @BindView(R.id.accodion_view)
    FancyAccordionView accodion_view;

    /**
     * Holds the bundle passed to onActivityCreated; showResults reads expandedId from it,
     * defaulting to -1 when the key is absent.
     */
    Bundle savedState;

    @Inject
    ResultPresenter mPresenter;


    /**
     * Same meaning as in the ranking list. loaded marks an immediate load, pendingLoad a load
     * deferred to onCreateView, and hintReceived that a visible hint has already come.
     */
    private boolean loaded = false;
    private boolean pendingLoad = false;
    private boolean hintReceived = false;


    HashMap<String, ArrayList<ResultsData>> Map = new HashMap<>();

    SampleItem selectedItem;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            this.savedState = savedInstanceState;
        }catch (Exception e){e.printStackTrace();}


        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {


            Timber.d("viewcreated AnalysisFragment onCreateView ");

            // This layout must contain a FancyAccordionView with id accodion_view, or
            // ButterKnife.bind throws and the base view is returned instead.
            rootView = inflater.inflate(R.layout.fragment_dashboard_graphs, container, false);


            ButterKnife.bind(this, rootView);


            getActivityComponent().inject(this);
            mPresenter.attachView(this);


            try {

                // Load now if the fragment became visible before its view existed
                if (!loaded && pendingLoad) {
                    loadResults();

                }

            } catch (Exception e) {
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
     * Shows the indicator before the presenter starts, so showResults can hide it; a thrown
     * exception is printed and the indicator stays.
     */
    private void loadResults(){

        try {
            showLoading();
            mPresenter.startLoading();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("ResultFragment onResume 111 ");
    }

    /**
     * Same three cases as the ranking list. Unlike that list, the hidden branch only resets the
     * flags and keeps rootView.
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
                    loadResults();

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
        Timber.d("ResultFragment onPauseFragment 111 ");
    }

    @Override
    public void reset() {
        Timber.d("ResultFragment onResumeFragment 111 ");
    }




    /**
     * Runs in two independent try blocks. If configuring the factories throws, the exception is
     * printed and the second block still hides the loader and fills the rows. The early return is
     * reached only if printing itself throws.
     */
    @Override
    public void showResults(ArrayList<AssignedQuizTopics> assignedQuizTopics, HashMap<String, ArrayList<ResultsData>> stringArrayListHashMap) {


        try{

            Timber.d("AnalysisFragment onause topics "+assignedQuizTopics.size());
            Timber.d("AnalysisFragment onause mapList "+stringArrayListHashMap);


            // Both factories register expandListener, and the value 1 passed here is also given to
            // every ExpandableItemHolder built below.
            accodion_view.setCollapsedViewHolderFactory(SampleCollapsedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_collapsed),
                    expandListener, 1);
            // The expanded factory receives the whole topic-to-results map rather than one list
            // per row.
            accodion_view.setExpandedViewHolderFactory(ExpandedViewHolder.Factory.create(R.layout.quiz_leaderboard_result_expanded_row,
                    getActivity(), stringArrayListHashMap),
                    expandListener, 1);

            // Restoring is skipped when the fragment had no saved state. With saved state but no
            // expandedId, -1 is passed.
            if (savedState != null) {
                accodion_view.setExpandedItemId(savedState.getLong("expandedId", -1L));
            }



        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
                return;
            }
        }

        try {
            hideLoading();

            Timber.d("itemHolders  topics "+assignedQuizTopics.size());

            // Presized to the topic count. Example: three assigned topics produce three holders in
            // list order, each wrapping a SampleItem built from the topic's name and id with null
            // as its third argument.
            List itemHolders = new ArrayList<>(assignedQuizTopics.size());

            Timber.d("itemHolders  "+itemHolders.size());


            for (int i = 0; i < assignedQuizTopics.size(); i++) {

                SampleItem sampleItem = SampleItem.create(assignedQuizTopics.get(i).getTopic_name(),assignedQuizTopics.get(i).getTopic_id(),
                        null,getActivity());

                itemHolders.add(new ExpandableItemHolder(sampleItem, 1));
            }

            accodion_view.setAdapterItems(itemHolders);


        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * The cast to SampleItem holds for rows from showResults, since every holder built there wraps
     * a SampleItem. selectedItem is overwritten on both expand and collapse. A changeType other
     * than 0 or 1 matches no case and has no effect.
     */
    private ItemAdapter.OnItemChangedListener expandListener = new ItemAdapter.OnItemChangedListener() {
        @Override
        public void onItemChanged(ItemAdapter.ItemViewHolder<?> vh, int changeType) {

            ItemAdapter.ItemHolder item = vh.getItemHolder();
            selectedItem = (SampleItem) item.item;

            // 0 = collapsed, 1 = expanded
            switch (changeType) {
                case 0:
                    Timber.d("Result  collapsed ");
                    break;
                case 1:
                    Timber.d("Result Expandeeeeed");
                    break;
            }
        }


    };



}
