/*
 * Shows message templates in an expandable accordion and loads them only when the fragment becomes
 * visible to the user. setUserVisibleHint and onCreateView share the dataLoaded and pendingLoad
 * flags. If the fragment is shown before its view exists, the load is deferred to onCreateView;
 * otherwise setupAccordion runs at once. setupAccordion installs the view-holder factories,
 * restores the expanded item and asks TemplatesPresenter for templates filtered by the status and
 * tag held in ShareCustomer. The presenter calls back showCustomers with a JSON array, which
 * becomes the accordion's items.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysdata.widget.accordion.FancyAccordionView;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleCollapsedViewHolder;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleItem;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.accordion.SampleViewHolder;
import competent.groove.feetport.ui.manuals.customer.presenter.TemplatesPresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerFormsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import timber.log.Timber;
import com.sysdata.widget.accordion.ExpandableItemHolder;

public class TemplatesFragment extends BaseFragment implements CustomerFormsView, Refreshable {

    /**
     * Root of the inflated layout, set in onCreateView and set to null when the fragment cycles to
     * hidden.
     */
    View rootView;
    /**
     * The bundle passed to onCreateView, kept so that setupAccordion can restore the expanded item
     * when it runs later from setUserVisibleHint.
     */
    Bundle savedState;
    SampleItem selectedItem;
    @Inject
    TemplatesPresenter mPresenter;
    @BindView(R.id.accodion_view)
    FancyAccordionView accodion_view;
    /**
     * dataLoaded is true once setup has run on visibility, and pendingLoad is true while a visible
     * fragment waits for its view. visibilityChanged records that the fragment was shown at least
     * once, so the hide branch runs only after a show.
     */
    private boolean dataLoaded = false;
    private boolean pendingLoad = false;
    private boolean visibilityChanged = false;
    /**
     * Receives item changes from the accordion, stores the changed item and logs position 0 as
     * collapsed and 1 as expanded; other positions are ignored.
     */
    private ItemAdapter.OnItemChangedListener accordionListener = new ItemAdapter.OnItemChangedListener() {
        @Override
        public void onItemChanged(ItemAdapter.ItemViewHolder<?> viewHolder, int position) {

            ItemAdapter.ItemHolder item = viewHolder.getItemHolder();
            // The cast holds because showCustomers wraps only SampleItem objects in the item
            // holders it gives the accordion.
            selectedItem = (SampleItem) item.item;

            switch (position) {
                case 0:
                    Timber.d("DashboardGraphs Collapsedddd");

                    break;
                case 1:
                    Timber.d("DashboardGraphs Expandeeeeed");

                    break;
                default:
                    break;
            }
        }
    };

    private void setupAccordion() {
        try {
            /**
             * Setup the adapter in to the RecyclerView using the item type viewholders.
             */
            accodion_view.setCollapsedViewHolderFactory(SampleCollapsedViewHolder.Factory.create(R.layout.dashboard_graphs_layout_collapsed), accordionListener, 1);
            accodion_view.setExpandedViewHolderFactory(SampleViewHolder.SampleViewHolderFactory.create(R.layout.expanded_view_filetemplates, getContext()), accordionListener, 1);

            //Restore instance state for accordionView.
            if (savedState != null) {
                // Falls back to -1 when the bundle lacks the key, which happens when
                // onSaveInstanceState ran while accodion_view was null.
                accodion_view.setExpandedItemId(savedState.getLong("expandedId", -1L));
            }

            // Templates are requested only after both factories are installed, so the
            // showCustomers callback finds a configured accordion.
            loadTemplates();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTemplates() {
        try {
            // The filters are read from the static ShareCustomer fields at call time, so they
            // carry whatever was last stored there. Any exception from the presenter is printed
            // and ignored.
            mPresenter.fetchTemplates(ShareCustomer.lastStatus, ShareCustomer.lastTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (accodion_view != null) {
            // Saved only while the view is bound, under the same key that setupAccordion reads
            // back.
            outState.putLong("expandedId", accodion_view.getExpandedItemId());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard_graphs, container, false);
        savedState = savedInstanceState;
        // Injection must come before attachView, because mPresenter stays null until the activity
        // component fills it.
        activityComponent().inject(this);

        mPresenter.attachView(this);

        // Binding comes after inflation and before setupAccordion, since setupAccordion uses
        // accodion_view.
        ButterKnife.bind(this, rootView);

        try {
            // Runs the deferred setup only when setUserVisibleHint saw the fragment visible before
            // its view existed. A fragment that has already loaded, or has never been visible,
            // skips it here.
            if (!dataLoaded && pendingLoad) {
                setupAccordion();
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void showCustomers(JSONArray data) {
        try {
            // The capacity matches the array length, but the list is still empty, so the log line
            // below always prints 0.
            List itemHolders = new ArrayList<>(data.length());

            Timber.d("itemHolders  "+itemHolders.size());

            for (int i = 0; i < data.length(); i++) {

                // Each entry needs template_name and template strings. A missing key throws
                // JSONException, which the catch absorbs, so setAdapterItems is not called for
                // that response.
                SampleItem item =
                        SampleItem.create(data.getJSONObject(i).getString("template_name"), data.getJSONObject(i).getString("template"), null, getActivity());
                // The 1 matches the view type given to both view-holder factories in
                // setupAccordion.
                itemHolders.add(new ExpandableItemHolder(item, 1));
            }
            // An empty data array reaches this call with an empty list.
            accodion_view.setAdapterItems(itemHolders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Loads the templates once the fragment is shown to the user and drops the view reference when it is hidden.
     *
     * @param isVisibleToUser - is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            Timber.d("viewcreated AnalysisFragment setUserVisibleHint ");
            // When the fragment is visible and attached, setup runs now, and pendingLoad is
            // cleared so onCreateView will not run it a second time.
            if (isVisibleToUser && isAdded())
            {
                dataLoaded = true;
                pendingLoad = false;
                visibilityChanged = true;
                try {
                    setupAccordion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("AnalysisFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                // the view is not created yet, so the setup runs in onCreateView
                dataLoaded = false;
                pendingLoad = true;
                visibilityChanged = true;
                Timber.d("AnalysisFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && visibilityChanged) //fragment cycling to not visible.
            {
                // Clearing both flags means the templates are fetched again the next time the
                // fragment becomes visible.
                pendingLoad = false;
                dataLoaded = false;
                Timber.d("AnalysisFragment setUserVisibleHint 333 ");

                try {
                    if (rootView != null) {
                        // Only the rootView reference is cleared here; accodion_view stays bound.
                        rootView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void refresh() {

    }
}
