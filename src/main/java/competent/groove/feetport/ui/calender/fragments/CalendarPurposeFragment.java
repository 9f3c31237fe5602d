/*
 * Purpose tab of the leave flow. The user chooses a leave purpose, types remarks, can photograph a
 * document, and submits the dates gathered in AppConstants.pendingRequests. On view creation the
 * fragment attaches to its presenter and loads purposes; the presenter sends the titles through
 * showLeaveNames and the records through showLeavePurposes. The chosen purpose's minimum_day,
 * compared with the number of selected dates, decides whether a document is required. Submit
 * validates the form, builds a JSON request for the presenter, and onLeaveSaved then refreshes the
 * parent tab fragment and starts sync when a proof was attached.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.views.LeavePurposeView;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

public class CalendarPurposeFragment extends BaseFragment implements LeavePurposeView, Refreshable {
    View rootView;

    /**
     * Parent fragment, cast in onCreateView; a parent of any other type makes that cast throw. It
     * is used to refresh the calendar and switch tabs.
     */
    CalendarTabFragment host;

    /**
     * Static, so it is shared by all instances. If it is null in onCreateView, the exception is
     * caught and the buttons keep their layout colours.
     */
    static ModifyThemeColour themeColour;

    @BindView(R.id.spinner_purpose)
    Spinner spinner_purpose;
    @BindView(R.id.attach_document)
    Button attach_document;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.cancel)
    TextView text_cancel;
    @BindView(R.id.submit)
    TextView text_submit;

    @Inject
    CalendarPurposePresenter mPresenter;
    @Inject
    DataManager mDataManager;
    GeoAttendanceActivity activity;
    @Inject
    PrefsDataManager mPrefsManager;

    /**
     * Spinner positions are used directly as indexes here, so the presenter's titles must follow
     * the same order as these records.
     */
    RealmResults<LeavePurpose> leavePurposes;

    /**
     * Starts at 0, matching the spinner's first item and the first evaluation in
     * showLeavePurposes.
     */
    int selectedPurposePosition;

    /**
     * Empty means no document. It is set in onActivityResult and cleared whenever the chosen
     * purpose stops requiring a document.
     */
    String proofUrl = "";
    /**
     * Set only by updateAttachButton. While it is true and proofUrl is empty, submit is blocked.
     */
    boolean documentRequired =false;

    public CalendarPurposeFragment() {

    }

    /**
     * Called after the presenter saves a request. If host.refreshCalendar throws, for example when
     * host is null, the activity's refreshCalendar is used instead, but only when the activity is
     * a GeoAttendanceActivity. A failure in showPurposeTab has its own catch and does not trigger
     * that fallback.
     */
    @Override
    public void onLeaveSaved() {

        try {
            try {

                host.refreshCalendar();

                try {
                    host.showPurposeTab();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() instanceof GeoAttendanceActivity)
                    ((GeoAttendanceActivity) getActivity()).refreshCalendar();

            }

            // Sync starts only when a proof URL was set, using the splash flag from preferences.
            if (!proofUrl.isEmpty())
                SyncQueueApi.startSyncService(getActivity(), mPrefsManager.isSplashEnabled());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void refresh() {

    }

    /**
     * Re-checks the document rule for the current purpose, because the date count in
     * pendingRequests may have changed on the other tab.
     */
    @Override
    public void reset() {
        updateAttachButton(selectedPurposePosition);
    }

    /**
     * Sends the shared days array, the selected record's auto_id as purpose, remarks, proof (which
     * may be empty) and an id of "LR_" plus epoch seconds, so two submits in the same second share
     * an id. Any exception, such as purposes not yet loaded, is printed and nothing is sent.
     */
    private void submitLeaveRequest() {

        try {

            JSONObject requestObject = new JSONObject();

            Timber.d("applyLeaveRequest selectedDates " + AppConstants.pendingRequests);
            requestObject.put("days", AppConstants.pendingRequests);
            requestObject.put("purpose", "" + leavePurposes.get(selectedPurposePosition).getAuto_id());
            requestObject.put("remarks", "" + et_remarks.getText().toString());
            requestObject.put("proof", "" + proofUrl);
            requestObject.put("leave_request_id", "LR_" + DateUtils.getEpochSeconds());

            mPresenter.applyLeave(requestObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A null or "0" minimum_day hides the button, clears the requirement and drops any proof.
     * Otherwise the requirement applies once the selected date count reaches the minimum. With
     * "3", two dates hide the button and clear the proof, and three dates show it and require it.
     * A non-numeric value or an out-of-range position throws, which is caught and leaves the
     * previous state.
     */
    private void updateAttachButton(int position) {

        try {

            if (leavePurposes.get(position).getMinimum_day() != null) {
                int minimum_days = Integer.parseInt(leavePurposes.get(position).getMinimum_day());


                Timber.d("attachDocument minimum_days  "+minimum_days);

                if (minimum_days == 0) {
                    attach_document.setVisibility(View.INVISIBLE);
                    documentRequired =false;
                    proofUrl="";
                }
                else {

                    Timber.d("attachDocument selectedDates  "+AppConstants.pendingRequests.length());

                    // Evaluated when purposes load, a purpose is chosen, or this tab is shown.
                    if (AppConstants.pendingRequests.length() >= minimum_days){
                        attach_document.setVisibility(View.VISIBLE);
                        documentRequired =true;
                    }
                    else{
                        attach_document.setVisibility(View.INVISIBLE);
                        documentRequired =false;
                        proofUrl="";
                    }
                }
            } else {
                attach_document.setVisibility(View.INVISIBLE);
                documentRequired =false;
                proofUrl="";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCamera() {

        // Back camera without face detection, tagged "leave_document". The result comes back to
        // onActivityResult under requestCode100.
        CameraSettings cameraSettings = new CameraSettings();

        cameraSettings.setSubType(FormConstants.backCameraKey);
        cameraSettings.setCameraMode(FormConstants.backCameraKey);
        cameraSettings.setIsFaceDetection("false");
        cameraSettings.setCameraOrientation(FormConstants.accessId1);
        cameraSettings.setImageQuality(FormConstants.stateId3);
        cameraSettings.setColName("");
        cameraSettings.setCameraAccessType("leave_document");
        cameraSettings.setIsFaceDetected("false");

        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
        intent.putExtra(AppConstants.paramKey, cameraSettings);
        startActivityForResult(intent, AppConstants.requestCode100);

    }

    /**
     * Needs rootView and an attached activity; the text is forced to white.
     */
    public void showSnackbar3(String message) {

        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        snackbar.show();

    }


    /**
     * Handles requestCode100 whatever the resultCode. With null data the exception is caught and
     * proofUrl is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.requestCode100) {

            AppConstants.pendingText = "false";

            try {
                CameraSettings portraitResult = data.getParcelableExtra(AppConstants.paramKey);
                String fileName = portraitResult.getImagePath();

                String filePath = FileUtils.getInternalFilePath(getActivity(), fileName);

                // The URL is built from the company's file-storage settings. With "minio", domain
                // D, bucket B, server S and file F give "D/B/v2/S/attendance/docs/<short date>/F".
                // "s3" uses the bucket's S3 host instead. Any other protocol leaves proofUrl
                // unchanged, yet the confirmation message still shows.
                if (mDataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio"))
                    proofUrl = mDataManager.getCompany().getFs_domain() + "/" + mDataManager.getCompany().getFs_bucket() + "/v2/" + mPrefsManager.getServerUrl() + "/attendance/docs/" + DateUtils.getCurrentDateShort() + "/" + fileName;
                else if (mDataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3"))
                    proofUrl = "https://" + mDataManager.getCompany().getFs_bucket() + ".s3.amazonaws.com"  + "/v2/"+ mPrefsManager.getServerUrl() + "/attendance/docs/" + DateUtils.getCurrentDateShort() + "/" + fileName;

                showError(getResources().getString(R.string.text_document_captured));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Stores the records and evaluates the rule for position 0, the spinner's default item. The
     * inner catch keeps a failure there from being reported as a load failure.
     */
    @Override
    public void showLeavePurposes(RealmResults<LeavePurpose> leavePurposes1) {

        try {

            leavePurposes = leavePurposes1;

            try {
                updateAttachButton(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The presenter is injected before it is attached and asked to load. host is read from the
     * parent only after that, and it is used only by later user actions and save callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.leave_purpose, container, false);
        ButterKnife.bind(this, rootView);
        activityComponent().inject(this);
        mPresenter.attachView(this);

        mPresenter.loadLeavePurposes();

        host = (CalendarTabFragment) getParentFragment();

        try {
            text_cancel.setTextColor(themeColour.getPrimaryDarkColorInt());
            text_submit.setTextColor(themeColour.getPrimaryDarkColorInt());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    /**
     * Each branch has its own catch, and the outer catch also covers the fallback cast under
     * cancel, which throws if the activity is not a GeoAttendanceActivity.
     */
    @OnClick({R.id.attach_document, R.id.cancel, R.id.submit})
    public void onClick(View view) {

        try {
            int id = view.getId();

            switch (id) {

                case R.id.attach_document:

                    //open camera
                    if (view.getVisibility() == View.VISIBLE) {
                        try {
                            openCamera();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case R.id.cancel:
                    try {
                        host.refreshCalendar();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((GeoAttendanceActivity) getActivity()).refreshCalendar();
                    }
                    break;

                case R.id.submit:
                    //submit details

                    try {

                        // Checks run in order: no dates, then a required but missing document,
                        // then connectivity. Only when all pass is the request built and sent.
                        if (AppConstants.pendingRequests.length() == 0) {
                            showSnackbar3(getResources().getString(R.string.text_error_date_selection_required));
                        }
                        else if (documentRequired && proofUrl.isEmpty()) {
                            showSnackbar3(getResources().getString(R.string.text_error_attach_required_document));
                        }
                        else if (LocationUtils2.isNetworkConnected(getActivity())) {
                            submitLeaveRequest();
                        } else {
                            showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the spinner with the presenter's titles, in the same order as leavePurposes.
     */
    @Override
    public void showLeaveNames(ArrayList<String> leaveTitles) {

        Timber.d("leaveTitles  " + leaveTitles);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, leaveTitles);
        // Attach Spinner To Source (Array)
        spinner_purpose.setAdapter(adapter);

        spinner_purpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the position before re-evaluating, so a later submit uses this purpose's
                // auto_id.
                selectedPurposePosition = position;
                updateAttachButton(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
}
