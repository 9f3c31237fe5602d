/*
 * Lists form territories in a sticky-header RecyclerView and drives syncing and refreshing through
 * an injected FormsPresenter, acting both as that presenter's FormsView and as the adapter's
 * DashboardActionListener. onCreateView inflates, injects, binds, attaches the presenter and asks
 * it for the forms, and results come back through showForms, updateTimer, showSyncPrompt and
 * showLocationInfo. onResume starts the presenter's timer and reloads the last location that later
 * populates pass to the adapter, and onDetach cancels the last timer received. An empty result
 * shows an empty state and may schedule a tap-target sequence.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.adapter.FormsListAdapter;
import competent.groove.feetport.ui.dashboard.listeners.DashboardActionListener;
import competent.groove.feetport.ui.dashboard.model.SyncDataModel;
import competent.groove.feetport.ui.dashboard.model.TaskConutsModel;
import competent.groove.feetport.ui.tasklist.assigntome.AssignMeActivity;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.shake.ShakeDetector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

public class ActivitiesFragment extends BaseFragment implements FormsView, DashboardActionListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.text_uploaded_counts)
    TextView text_uploaded_counts;

    @BindView(R.id.text_sign_counts)
    TextView text_sign_counts;

    @BindView(R.id.text_images_counts)
    TextView text_images_counts;


    @BindView(R.id.lnr_syncing_wrapper)
    LinearLayout lnr_syncing_wrapper;

    @BindView(R.id.text_syncing)
    TextView text_syncing;

    @BindView(R.id.text_retry)
    TextView text_retry;

    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;


    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager dataManager;

    View rootView;
    @Inject
    FormsPresenter mPresenter;
    /**
     * A new FormsListAdapter replaces this one each time setupRecyclerView runs, which showForms
     * does for every non-empty result.
     */
    FormsListAdapter adapter;
    /**
     * Holds the last timer handed in through updateTimer so that onDetach can cancel it.
     */
    private CountDownTimer syncTimer;
    /**
     * Set in onResume and passed to the adapter on every populate. It is null until onResume has run.
     */
    LastLocationTrackingData lastLocationData;
    @Inject
    CustomTapTarget customTapTarget;

    /**
     * Fills the shared empty-state layout with the activities icon, title and subtitle; an
     * exception is printed and the remaining steps are skipped.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_activities);
            text_empty_title.setText(getResources().getString(R.string.empty_title_activities));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_activities));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter and layout manager are made on every call, so the previous adapter state and
     * scroll position are dropped.
     */
    private void setupRecyclerView() {
        try {
            Timber.d("setRecyclerView");
            adapter = new FormsListAdapter(getContext(), this);
            final StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Only starts the presenter's timer; exceptions are printed rather than thrown so the rest of
     * onResume still runs.
     */
    private void refreshData() {
        try {
            mPresenter.startTimer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works only with a network connection; otherwise a connectivity error is shown and the action
     * is dropped. Matching ignores case: "retry" asks the presenter to check sync, "refresh" shows
     * loading and submits the form for the territory, "assign" shows loading and opens
     * AssignMeActivity with form_id and territory extras, and any other action does nothing.
     */
    @Override
    public void onFormAction(String formId, String territory, String action) {
        if (LocationUtils2.isNetworkConnected(getActivity())) {
            Timber.d("form_id " + formId);
            if (action.equalsIgnoreCase("retry")) {
                mPresenter.checkSyncPrompt();
            } else if (action.equalsIgnoreCase("refresh")) {
                showLoading();
                mPresenter.submitTask(formId, territory);
            }
            else if (action.equalsIgnoreCase("assign")) {
                // showForms is the only method here that calls hideLoading.
                showLoading();
                Intent i = new Intent(getActivity(), AssignMeActivity.class);
                i.putExtra("form_id",formId);
                i.putExtra("territory",territory);
                startActivity(i);
            }
        } else {
            showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
        }

    }

    /**
     * Starts SyncQueueManagerService directly, passing the splash-enabled preference, instead of
     * showing a prompt.
     */
    @Override
    public void showSyncPrompt() {
        try {
            SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns HTML that asks the user to enable location and mobile data, followed by the same
     * sync text used when a location is known. The company name appears twice, the track interval
     * is read as minutes, and reporting_to names the contact. Html.fromHtml ignores the "\n"; the
     * visible breaks come from the <br> tags.
     */
    String buildLocationMessage(Company company,LoginUser user)
    {
        return "Please enable location settings and mobile data on your device.</b><br><br>" +
                "Your location is being synced with " + company.getCompany_name() + " cloud. " +
                "The latest location of your device enables " + company.getCompany_name() + " to " +
                "accurately assign work to you around your location. The sync manager " +
                "tries this every " + user.getTrack_interval() + " minutes.\n" +

                "<br><br>" + "Contact your " + user.getReporting_to() + " for more details.";
    }
    /**
     * Shows loading and asks the presenter to refresh the forms again.
     */
    @Override
    public void onSyncComplete() {
        showLoading();
        mPresenter.refreshForms();
    }

    /**
     * Picks one of two texts. The longer one, which asks the user to enable location, is used when
     * the data is null, either coordinate is null, both coordinates equal the string "0.0", or
     * reading them throws; otherwise only the sync text is shown. Example: latitude "0.0" with
     * longitude "12.5" counts as a known location, because both must be "0.0".
     */
    void showLocationDialog(LastLocationTrackingData lastLocationData,Company company,LoginUser user)
    {
            final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches can't close the dialog; only the two buttons below
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_location_analysis_info);


        TextView text_message = (TextView) dialog.findViewById(R.id.text_message);
        String message = "";
        if(lastLocationData != null)
        {
            try
            {
                if(lastLocationData.getLatitude() !=null && lastLocationData.getLongitude() !=null)
                {
                    if(lastLocationData.getLatitude().equals("0.0") && lastLocationData.getLongitude().equals("0.0"))
                    {
                        message = buildLocationMessage(company,user);
                    }
                    else
                    {
                        message = "Your location is being synced with " + company.getCompany_name() + " cloud. " +
                                "The latest location of your device enables " + company.getCompany_name() + " to " +
                                "accurately assign work to you around your location. The sync manager " +
                                "tries this every " + user.getTrack_interval() + " minutes.\n" +

                                "<br><br>" + "Contact your " + user.getReporting_to() + " for more details.";
                    }
                }
                else
                {
                    message = buildLocationMessage(company,user);
                }

            }
            catch (Exception ex){
                message = buildLocationMessage(company,user);
            }

        }
        else
        {
            message = buildLocationMessage(company,user);
        }

        // The two-argument Html.fromHtml exists from API 24 (N) on; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text_message.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            text_message.setText(Html.fromHtml(message));
        }



        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Keeps the timer so onDetach can cancel it, cancels it when the remaining time is 0, and
     * refreshes the forms on every call. Example: 30 leaves the timer running and refreshes; 0
     * cancels the timer and still refreshes once.
     */
    @Override
    public void updateTimer(int remaining_time, CountDownTimer countDownTimer) {
        try {
            syncTimer = countDownTimer;
            if (remaining_time == 0) {
                countDownTimer.cancel();
            }
            showLoading();
            mPresenter.refreshForms();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always hides loading first. A non-empty list rebuilds the adapter and fills it with all the
     * data plus lastLocationData, which is still null if onResume has not run yet. An empty list
     * hides the RecyclerView, shows the empty state and, 500 ms later, starts the dashboard forms
     * tap target only if the widget preference is off.
     */
    @Override
    public void showForms(ArrayList<FormTerritories> territories,
                          HashMap<String, FormsMetaData> hashMapFormsMetaData,
                          ArrayList<TaskConutsModel> taskConutsModels, String serverTime, SyncDataModel syncDataModel) {
        hideLoading();
        Timber.d("onsuccessActivitieslist size " + territories.size());
        if(territories.size() !=0)
        {
            recyclerview.setVisibility(View.VISIBLE);
            lnr_empty_wrapper.setVisibility(View.GONE);
            try {
                setupRecyclerView();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            adapter.populate(customTapTarget,modifyThemeColour,prefsDataManager,territories,hashMapFormsMetaData,taskConutsModels,serverTime,getActivity(),syncDataModel,lastLocationData);
            adapter.notifyDataSetChanged();
        }
        else
        {
            recyclerview.setVisibility(View.GONE);
            showEmptyState();
            // The no-argument Handler uses the calling thread's looper, so this branch needs a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Timber.d("setDashboardTapTarget form " + prefsDataManager.isWidgetEnabled());
                        if (!prefsDataManager.isWidgetEnabled()) {
                            Timber.d("setDashboardTapTarget sequence forms fragment");
                            customTapTarget.showDashboardFormsTarget(getActivity(), null, null,null,false,prefsDataManager.isRevisionEnabled());

                            Timber.d("setDashboardTapTarget getDashboardTapTargets form " + prefsDataManager.isWidgetEnabled());
                            Timber.d("setDashboardTapTarget getUserProfileTapTargets form " + prefsDataManager.isExportEnabled());
                            // In this branch isWidgetEnabled was just false, so search is turned
                            // on only if export is enabled or if showDashboardFormsTarget changed
                            // the widget preference.
                            if (prefsDataManager.isWidgetEnabled() || prefsDataManager.isExportEnabled()) {
                                prefsDataManager.setSearchEnabled(true);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: injection gives mPresenter before attachView, and binding fills the views
     * before refreshForms can lead to showForms. An exception is printed and rootView is returned,
     * which is null if inflation itself failed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try

        {
            rootView = inflater.inflate(R.layout.fragment_activity_layout, container, false);
// DI
            activityComponent().inject(this);
            ButterKnife.bind(this, rootView);
            mPresenter.attachView(this);
            showLoading();
            mPresenter.refreshForms();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return rootView;
    }

    /**
     * Cancels only the timer last passed to updateTimer; if none arrived, syncTimer is null and
     * nothing happens.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (syncTimer != null)
                syncTimer.cancel();
        }
        catch (NullPointerException ex){ex.printStackTrace();}
        catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * The retry button checks the network first and then asks the presenter to check sync, just
     * like a "retry" form action.
     */
    @OnClick({R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                try {
                    if (!LocationUtils2.isNetworkConnected(getActivity())) {
                        showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                    } else {
                        mPresenter.checkSyncPrompt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    /**
     * Reads the company and login user from dataManager on each call and passes them with the
     * given location to showLocationDialog.
     */
    @Override
    public void showLocationInfo(LastLocationTrackingData lastLocationData) {
    showLocationDialog(lastLocationData,dataManager.getCompany(),dataManager.getLoginUser());
    }

    /**
     * The two try blocks are separate, so a failure starting the timer does not stop the shake
     * detector from starting. lastLocationData is read last, outside any try, after the timer has
     * been started.
     */
    @Override
    public void onResume() {
        super.onResume();

       try {
           Timber.d("forms onresume");

           Timber.d("screenShotCaptured activities onRsume  " + prefsDataManager.getSortedBy());

           refreshData();
       }
       catch (Exception ex)
       {
           ex.printStackTrace();
       }
        try {
            ShakeDetector.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        lastLocationData = dataManager.getLastLocation();
    }

    /**
     * onStart runs before onResume each time the fragment becomes visible, so the stop here always
     * comes before the next start.
     */
    @Override
    public void onStart() {
        super.onStart();
        try

        {
            // Paired with ShakeDetector.start in onResume.
            ShakeDetector.stop();
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }
}
