/*
 * Shows a customer list for the form matching a canonical name and lets the user pick a customer
 * and a sharing channel. onCreateView injects, attaches both presenters, binds views, restores the
 * name from arguments and calls loadCollection. That method wraps the form into a BeatPlanSummary
 * and calls setupAdapter, which calls loadTasks. loadTasks requests the first page and, on scroll,
 * further pages. Rows arrive in showBeatPlans, which appends them and advances loadedCount, the
 * next offset. Picking a customer stores its extras in ShareCustomer and, through a dialog, sets
 * the channel and moves the pager to page 1.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.beatPlan.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.beatPlan.listener.ItemActionListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatListView;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenter;
import competent.groove.feetport.ui.manuals.customer.views.CustomerDataView;
import competent.groove.feetport.utils.SharedPrefsHelper;
import competent.groove.feetport.utils.bottomsheetDialog.CustomerActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class CustomersFragment extends BaseFragment implements Refreshable, BeatListView, CustomerDataView {
    /**
     * Static, so each newInstance call replaces the value for every instance. Each instance
     * restores it from its arguments before loading.
     */
    static String canonicalName = "";
    /**
     * Rows received so far. It is reset to 0 when loading starts and sent as the next page's
     * offset: after two pages of 20 rows, the next request asks from "40".
     */
    int loadedCount=0;
    /**
     * Sent as the search term. loadTasks replaces it with SharedPrefsHelper.packagename only when
     * that is not empty, but onLoadMore always replaces it.
     */
    String searchText = "";
    RecyclerAdapter adapter;
    /**
     * Built by loadCollection and passed as the filter to every page request.
     */
    BeatPlanSummary taskItem;
    /**
     * The last item the user acted on in the list.
     */
    BeatPlanItem selectedItem;
    /**
     * Stores the name both in the static field and in the arguments; onCreateView reads it back
     * from the arguments.
     */
    public static CustomersFragment newInstance(String _canonicalName) {
        canonicalName = _canonicalName;
        CustomersFragment fragment = new CustomersFragment();
        Bundle args = new Bundle();
        args.putString("canonical_name", _canonicalName);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    BeatFragmentPresenter beatFragmentPresenter;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    PrefsDataManager prefsDataManager;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.btn_start_task)
    Button btn_start_task;

    @Inject
    CustomersPresenter mPresenter;

    public CustomersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.content_customer_collection, container, false);
        // Injection must come before attachView, because mPresenter and beatFragmentPresenter are
        // null until then.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        beatFragmentPresenter.attachView(this);
        // Binding must come before btn_start_task is hidden and before loadCollection, which uses
        // recyclerview through setupAdapter.
        ButterKnife.bind(this, view);
        try {
            btn_start_task.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (getArguments() != null) {
                // This instance's own argument overwrites the static value, so the form loaded is
                // the one this fragment was created for.
                canonicalName = getArguments().getString("canonical_name", "");
            }

            loadCollection();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void loadTasks(final BeatPlanSummary c) {

        try {
            // The loader is hidden right after the request is issued, and again when rows arrive
            // in showBeatPlans.
            showLoading();

            // Clearing the rows and the counter makes this a fresh first page, which is requested
            // with offset "0" below.
            adapter.clearItems();
            loadedCount = 0;
            if (SharedPrefsHelper.packagename.length() != 0) {
                searchText = SharedPrefsHelper.packagename;
            }

            beatFragmentPresenter.searchBeatPlans(searchText, "", c, "" + "0");

            hideLoading();
            try {
                // Each later page reuses summary c with loadedCount as its offset, so new rows are
                // appended after the existing ones.
                recyclerview.addOnScrollListener(new EndlessScrollListener() {
                    @Override
                    public void onLoadMore() {
                        try {
                            Timber.d("loadmoredata");
                            try {
                                searchText = SharedPrefsHelper.packagename;
                                beatFragmentPresenter.searchBeatPlans(searchText, "", c, "" + loadedCount);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup the View Adapter
     */
    private void setupAdapter(final  BeatPlanSummary c) {
        // The adapter starts with an empty list; rows are added only through showBeatPlans.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerAdapter(getActivity(), new ArrayList<BeatPlanInfo>(),
                new ItemActionListener() {

                    @Override
                    public void onItemAction(String action, BeatPlanItem item) {
                        try {
                            selectedItem = item;
                            // "enable_start" means the user picked a customer. Its extras go to
                            // ShareCustomer.values, which FinalizeFragment passes to
                            // fetchCollectionData, and then the channel dialog opens. "message"
                            // shows an error. Any other action only records selectedItem.
                            if (action.equalsIgnoreCase("enable_start")) {

                                try {
                                    ((ShareCustomer) getActivity()).values = item.getExtras();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                final ShareCustomer shareCustomer = (ShareCustomer) getActivity();

                                CustomerActionDialog dialog = new CustomerActionDialog();
                                // In "customer" mode, each of sms, email and whatsapp saves the
                                // channel in the static ShareCustomer.lastStatus and moves to page
                                // 1. SampleViewHolder and FinalizeFragment read lastStatus later.
                                // Any other status does nothing.
                                dialog.displayCustomerActions("customer",getActivity(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String status) {

                                        if (status.equalsIgnoreCase("sms")) {
                                            ShareCustomer.lastStatus = "sms";
                                            shareCustomer.viewPager.setCurrentItem(1);

                                        } else if (status.equalsIgnoreCase("email")) {
                                            ShareCustomer.lastStatus = "email";
                                            shareCustomer.viewPager.setCurrentItem(1);

                                        }else if (status.equalsIgnoreCase("whatsapp")) {
                                            ShareCustomer.lastStatus = "whatsapp";
                                            shareCustomer.viewPager.setCurrentItem(1);

                                        }
                                    }
                                });
                            } else if (action.equalsIgnoreCase("message")) {
                                showError("You have already selected one task.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActionClicked(RecyclerAdapter.MyViewHolder viewHolder, BeatPlanItem item) {
                        try {
                            ((ShareCustomer) getActivity()).values = item.getExtras();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


        recyclerview.setAdapter(adapter);

        loadTasks(c);
    }

    public void loadCollection() {

       // If formsMetaData is null, both blocks below throw at their first use and only log.
       // lastTag is then not set and no adapter is created, so the list stays empty.
       FormsMetaData formsMetaData =  mPresenter.getFormByCanonicalName(canonicalName);
       try {
           ShareCustomer.lastTag = formsMetaData.getForm_id();
       }catch (Exception e){
           e.printStackTrace();
       }

       try {
           ArrayList<BeatPlanSummary> taskSummary = new ArrayList<BeatPlanSummary>();
           taskItem = new BeatPlanSummary();
           // Form fields are mapped onto summary fields: canonical name as route, form name as
           // territory, and a fixed beat name "collection".
           taskItem.setRouteName(formsMetaData.getCanonical_name());
           taskItem.setBeatName("collection");
           taskItem.setTerritoryName(formsMetaData.getForm_name());
           taskItem.setVisitCount(0);
           taskItem.setStatusText("");
           try {
               // The title is the value of the first assigned activity. An empty or absent list
               // throws here and is caught, leaving the title unset while the rest continues.
               taskItem.setTitle(""+formsMetaData.getAssigned_activities().get(0).getValue());
           }catch (Exception e){
               e.printStackTrace();
           }

           try {
               ArrayList<String> items = new ArrayList<String>();
               taskItem.setItems(items);
           } catch (Exception e) {
               e.printStackTrace();
           }

           taskItem.setSubtitle("");
           taskSummary.add(taskItem);

            ArrayList<FormsMetaData> planItems = new ArrayList<FormsMetaData>();
            planItems.add(formsMetaData);
            // Every page request made from here on uses taskItem as its filter.
            setupAdapter(taskItem);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showBeatPlans(ArrayList<BeatPlanInfo> plans) {

        try {
            hideLoading();
            // loadedCount advances by the page size even when adapter is null, so the next request
            // still starts after these rows.
            loadedCount += plans.size();
            if (adapter != null) {
                for (int jk = 0; jk < plans.size(); jk++) {
                    // Rows are appended one at a time in the order received.
                    adapter.addItem(plans.get(jk), false, prefsDataManager, modifyThemeColour, null, null,"tick");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            recyclerview.getAdapter().getItemCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * These overrides and refresh and reset below have empty bodies, so calls to them have no
     * visible effect.
     */
    @Override
    public void showMessage(String dialogTitle, String dialogMessage) {

    }

    @Override
    public void showErrorMessage(String dialogTitle, String dialogMessage) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }



}
