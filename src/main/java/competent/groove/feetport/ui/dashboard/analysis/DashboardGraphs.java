/*
 * Shows the stored dashboard graph reports in an accordion and loads chart data for the item the
 * user acts on. setUserVisibleHint and onCreateView decide when setupAccordion runs, using the
 * loaded, loadPending and visibleOnce flags. setupAccordion installs the view holder factories and
 * asks the presenter for the report list, which comes back through showDashboardGraphs. When an
 * item enters state 0, the listener asks the presenter either to fetch fresh data or to read
 * stored metadata. The presenter answers through showGraphsMetaData or showLineGraphs, which
 * install a new expanded view holder factory carrying that data and notify the adapter. The report
 * of the last selected item is kept in the dashboardGraphs field, which the listener and those
 * callbacks share.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysdata.widget.accordion.FancyAccordionView;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleCollapsedViewHolder;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleExpandedViewHolder;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleItem;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;
import com.sysdata.widget.accordion.ExpandableItemHolder;

public class DashboardGraphs extends BaseFragment implements DashboardGraphsView {
    @BindView(R.id.accodion_view)
    FancyAccordionView accodion_view;
    @Inject
    DashboardGraphsPresenter mPresenter;
    @Inject
    DataManager dataManager;
    View rootView;
    SampleItem selectedItem;
    Bundle savedState;
    /**
     * Runs on every accordion state change. It records the item as selectedItem, and for state 0
     * it chooses between a network fetch and a read of stored metadata for that report.
     */
    private ItemAdapter.OnItemChangedListener accordionListener = new ItemAdapter.OnItemChangedListener() {

        @Override
        public void onItemChanged(ItemAdapter.ItemViewHolder<?> viewHolder, int newState) {
            ItemAdapter.ItemHolder item = viewHolder.getItemHolder();
            selectedItem = (SampleItem) item.item;

            // 0: collapsed, 1: expanded
            switch (newState) {
                case 0:
                    Timber.d("DashboardGraphs Collapsedddd");
                    try {
                        // Stored before any request so that showGraphsMetaData and showLineGraphs
                        // build the expanded factory around the same report that triggered the
                        // load.
                        dashboardGraphs = selectedItem.getDashboardGraphs();
                        long api_time = selectedItem.getDashboardGraphs().getApi_time();
                        long current_time = DateUtils.getCurrentMillis();
                        Timber.d("api time  "+api_time);
                        Timber.d("api time  time  "+current_time);
                        // When the current time is past the report's api_time, the data is
                        // requested again. Otherwise the stored metadata for its auto_id is shown
                        // without a request.
                        if(current_time>api_time) {
                            showLoading();
                            // Maps the stored interval position to the number sent as the interval
                            // parameter: 1 becomes 2, 2 becomes 6, 3 becomes 9, 4 becomes 14, 5
                            // becomes 21 and 6 becomes -1. A position of 0, or any other value,
                            // leaves 0. For example, a stored position of 4 is sent as the string
                            // "14".
                            int selected_interval_pos = 0;

                            if(selectedItem.getDashboardGraphs().getSelected_interval_pos()!=0){
                                if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==1){
                                    selected_interval_pos=2;
                                }else if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==2){
                                    selected_interval_pos=6;
                                }else if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==3){
                                    selected_interval_pos=9;
                                }else if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==4){
                                    selected_interval_pos=14;
                                }else if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==5){
                                    selected_interval_pos=21;
                                }else if(selectedItem.getDashboardGraphs().getSelected_interval_pos()==6){
                                    selected_interval_pos=-1;
                                }

                            }

                            // Only a graph type of "line", matched case-insensitively, takes the
                            // line-graph path. A null type takes the other path.
                            if("line".equalsIgnoreCase(selectedItem.getDashboardGraphs().getGraph_type())){
                                // Both fetch calls send empty from and to dates and the mapped
                                // interval as text. The line path passes auto_id directly, and the
                                // other path concatenates it into a string first.
                                mPresenter.fetchLineGraphs("", "", selectedItem.getDashboardGraphs().getAuto_id(), "" + selected_interval_pos);
                            }else{
                                mPresenter.fetchGraphs("", "", "" + selectedItem.getDashboardGraphs().getAuto_id(), "" + selected_interval_pos);
                            }


                        }else{
                            // The same graph-type test as above, here choosing which kind of
                            // stored metadata to read.
                            if("line".equalsIgnoreCase(selectedItem.getDashboardGraphs().getGraph_type())){
                                mPresenter.loadLineGraphMetaData(selectedItem.getDashboardGraphs().getAuto_id());
                            }else{
                                mPresenter.loadGraphMetaData(selectedItem.getDashboardGraphs().getAuto_id());
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    break;
                // State 1 only logs, so no data is loaded on this transition.
                case 1:
                    Timber.d("DashboardGraphs Expandeeeeed");

                    break;
            }

        }
    };
    /**
     * Report of the item most recently put into state 0. It is null until the listener first sets
     * it, so setupAccordion passes null here on a first setup.
     */
    competent.groove.feetport.data.db.model.DashboardGraphs dashboardGraphs;

    /**
     * loaded means setup ran while the fragment was resumed. loadPending means the page became
     * visible before resume and setup waits for onCreateView. visibleOnce means the page has been
     * visible at least once, which gates the reset done when it is hidden.
     */
    private boolean loaded = false;
    private boolean loadPending = false;
    private boolean visibleOnce = false;

    /**
     * Installs the collapsed and expanded view holder factories with the shared listener, restores
     * the expanded item from savedState when present, and then requests the report list. The
     * expanded factory starts with both metadata arguments null; showGraphsMetaData and
     * showLineGraphs later replace it with one that carries data. accodion_view must be bound and
     * mPresenter injected and attached before this runs, or the call throws and the exception is
     * printed.
     */
    private void setupAccordion() {
        try {
            accodion_view.setCollapsedViewHolderFactory(SampleCollapsedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_collapsed), accordionListener, 1);
            accodion_view.setExpandedViewHolderFactory(SampleExpandedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_expanded, null, null, dashboardGraphs, getContext(), dataManager,mPresenter), accordionListener, 1);
            if (savedState != null) {
                // -1 means no expanded item was saved
                long expandedId = savedState.getLong("expandedId", -1);
                accodion_view.setExpandedItemId(expandedId);
            }
            // The list arrives synchronously: mPresenter.loadGraphList reads the store and calls
            // showDashboardGraphs before returning.
            loadGraphData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGraphData(){
        mPresenter.loadGraphList();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("Fragmentcycle onActivityCreated ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("Fragmentcycle onAttach ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("Fragmentcycle onCreate ");
    }

    /**
     * Binding, injection and attachView must happen before setupAccordion, because setup uses
     * accodion_view, mPresenter and dataManager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("viewcreated AnalysisFragment onCreateView ");
        rootView = inflater.inflate(R.layout.fragment_dashboard_graphs, container, false);
        ButterKnife.bind(this, rootView);
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        try {
            // Setup runs here only when a visibility change arrived before the fragment was
            // resumed. savedState is assigned later, in onViewCreated, so on this path
            // setupAccordion sees the value from an earlier onViewCreated, or null on a first
            // pass.
            if (!loaded&&loadPending){
                setupAccordion();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Timber.d("Fragmentcycle onCreateView ");
        return rootView;
    }

    /**
     * Drops the reference to the inflated layout when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Timber.d("Fragmentcycle ondetach ");
            if (rootView != null) {
                rootView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles three cases. Visible and resumed sets up now and marks loaded. Visible but not
     * resumed marks setup as pending. Hidden after having been visible clears both flags and drops
     * rootView. A hidden call before the page was ever visible changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            // When isResumed() is false, setup is not done here. It is marked pending and picked up by
            // onCreateView.
            if (isVisibleToUser&&isResumed()) {

                loaded = true;
                loadPending = false;
                visibleOnce = true;
                try {
                    setupAccordion();
                }catch (Exception e){
                    e.printStackTrace();
                }

                Timber.d("AnalysisFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser){
                loaded = false;
                loadPending = true;
                visibleOnce = true;
                Timber.d("AnalysisFragment setUserVisibleHint 222 ");
            }else if (!isVisibleToUser&&visibleOnce){
                loadPending=false;
                loaded = false;
                Timber.d("AnalysisFragment setUserVisibleHint 333 ");
                try {
                    if (rootView != null) {
                        rootView = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }



        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception e1){
                try {
                    e1.printStackTrace();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept because setupAccordion may run later from setUserVisibleHint, after this callback has returned.
        savedState = savedInstanceState;
        Timber.d("Fragmentcycle onViewCreated ");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.d("Fragmentcycle onViewStateRestored ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("screenShotCaptured graphs onRsume  ");
    }

    /**
     * Builds one expandable holder per stored report. Each holder wraps a SampleItem made from the
     * report's name, its description, the record itself and the activity, and the whole list is
     * handed to the accordion. An empty result gives an empty list. A null result throws at size()
     * and is caught, so the accordion is not touched.
     */
    @Override
    public void showDashboardGraphs(RealmResults<competent.groove.feetport.data.db.model.DashboardGraphs> dashboardGraphs) {
        try {
            Timber.d("itemHolders  dashboardGraphs " + dashboardGraphs.size());
            List itemHolders = new ArrayList<>(dashboardGraphs.size());
            Timber.d("itemHolders  " + itemHolders.size());
            for (int i = 0; i < dashboardGraphs.size(); i++) {
                SampleItem item = SampleItem.create(dashboardGraphs.get(i).getReport_name(), dashboardGraphs.get(i).getReport_desc(), dashboardGraphs.get(i), getActivity());
                itemHolders.add(new ExpandableItemHolder(item, 1));
            }
            accodion_view.setAdapterItems(itemHolders);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called with stored metadata, or with null after an empty response. A non-null value installs
     * an expanded factory built from it and the current dashboardGraphs. Null installs a factory
     * with no metadata and no report. In both cases the adapter is then told its data changed.
     */
    @Override
    public void showGraphsMetaData(DashboardGraphsMetaData graphsMetaData) {
        try {
            hideLoading();
            if(graphsMetaData!=null){
                Timber.d("graphsMetaData onSuccess " + graphsMetaData.getGraph_data().size());
                accodion_view.setExpandedViewHolderFactory(SampleExpandedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_expanded, null, graphsMetaData, dashboardGraphs, getContext(), dataManager,mPresenter), accordionListener, 1);
                try {
                    accodion_view.getAdapter().notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                Timber.d("graphsMetaData onSuccess null ");
                accodion_view.setExpandedViewHolderFactory(SampleExpandedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_expanded, null, null, null, getContext(), dataManager,mPresenter), accordionListener, 1);
                try {
                    accodion_view.getAdapter().notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Line-graph counterpart of showGraphsMetaData: the metadata goes into the factory's
     * line-graph argument and the other metadata argument stays null. The line fetch path sends a
     * null response to showGraphsMetaData, not here.
     */
    @Override
    public void showLineGraphs(DashBoardLineGraphsMetaData graphsMetaData) {
        try {
            hideLoading();
            Timber.d("graphsMetaData  onLineGraphsSuccess " + graphsMetaData.getGraph_data().size());
            accodion_view.setExpandedViewHolderFactory(SampleExpandedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_expanded, graphsMetaData, null, dashboardGraphs, getContext(), dataManager,mPresenter), accordionListener, 1);
            accodion_view.getAdapter().notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
