/*
 * Shows a bottom sheet of actions for one task, filled from an ActionDataModel passed in the
 * fragment arguments. onCreateView injects dependencies, attaches the presenter, binds views and
 * reshapes the host FormsTaskList's chrome. It then calls bindActionData, which sets the texts,
 * hides rows the task cannot use and ends in updateLayoutForStage. Row taps reach onClick, which
 * opens maps, dialer, SMS or comments, or asks the presenter to resolve a hold. The TaskListView
 * callbacks showToast and hideProgress submit the hold and switch the host to the completed tab,
 * or leave lock task mode and start a sync.
 */
package competent.groove.feetport.ui.tasklist.action_sheet;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.view.TaskListView;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.presenter.ActionMvpPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.ContactIntents;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONObject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class ActionMenuFragment extends BaseFragment implements TaskListView {
    @BindView(R.id.bottom_sheet1)
    View bottomSheet;

    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.text_assign_time)
    TextView textAssignTime;
    @BindView(R.id.text_priority1)
    TextView textPriority1;
    @BindView(R.id.text_priority2)
    TextView textPriority2;
    @BindView(R.id.text_priority3)
    TextView textPriority3;

    @BindView(R.id.lnr_layout_today)
    LinearLayout layoutToday;

    @BindView(R.id.lnr_layout_address)
    LinearLayout layoutAddress;

    @BindView(R.id.lnr_layout_sms)
    LinearLayout layoutSms;

    @BindView(R.id.lnr_layout_call)
    LinearLayout layoutCall;

    @BindView(R.id.lnr_layout_hold)
    LinearLayout layoutHold;

    @BindView(R.id.text_queue)
    TextView textQueue;
    @BindView(R.id.hold_text)
    TextView hold_text;

    @BindView(R.id.lnr_layout_comments)
    LinearLayout lnr_layout_comments;
    @Inject
    DataManager mDataManager;
    @Inject
    ActionMvpPresenter mPresenter;
    /**
     * Taken from bottomSheet in onCreateView and set to expanded there.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Stays null until bindActionData reads it from the arguments. The click handlers and
     * updateLayoutForStage read it without a null check and depend on their try blocks when it is
     * missing.
     */
    ActionDataModel actionData;
    /**
     * Set in onCreateView by casting the host activity, so under any other host that cast throws
     * ClassCastException.
     */
    FormsTaskList formsTaskList;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    FormData formData;

    @BindView(R.id.layout_header)
    LinearLayout layout_header;
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;

    @BindView(R.id.text_taskid)
    TextView text_taskid;

    /**
     * Both start empty and are filled only in bindActionData, so a hold requested before the data
     * is bound passes empty strings to the presenter.
     */
    String taskReference = "";
    String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters below. Injection must run before attachView and before bindActionData
        // reads formData and mPrefsDataManager. ButterKnife.bind must run before any bound view is
        // touched.
        View view = inflater.inflate(R.layout.fragment_action, container, false);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        Timber.d("default log to check ActionMenuFragment replaced ");

        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // The sheet takes over the screen: the action bar, the host's bottom navigation and its
        // images row are all hidden.
        formsTaskList = (FormsTaskList) getActivity();
        formsTaskList.bottomNavigationBar.setVisibility(GONE);
        formsTaskList.lnr_imagesLayout.setVisibility(GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) formsTaskList.toolbar.getLayoutParams();
        // Clearing the scroll flags keeps the toolbar fixed rather than letting it scroll away
        // with content.
        params.setScrollFlags(0);
        bottomSheet.setVisibility(VISIBLE);


        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Expanded so the sheet opens at full height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bindActionData();

        return view;
    }

    private void bindActionData() {
        try {
            // The argument under AppConstants.param1Key must be a Parcelable ActionDataModel. If
            // there are no arguments or no such entry, actionData stays null and none of the
            // binding below runs.
            Bundle bundle = getArguments();
            Timber.d("action data bundle " + bundle);
            if (bundle != null) {
               actionData = bundle.getParcelable(AppConstants.param1Key);
            }

            Timber.d("action data model " + actionData);

            if (actionData != null) {

                textState.setText(actionData.getState() + "");
                textAssignTime.setText(actionData.getTime() + "");
                textPriority1.setText(actionData.getPriority1Col() + "");
                // trim is called on these two columns, so a null in either one throws. The outer
                // catch then skips every later step, leaving the rows at their layout defaults.
                textPriority2.setText(actionData.getPriorityCol2().trim() + "");
                textPriority3.setText(actionData.getPriorityCol3().trim() + "");

                try {
                    Timber.d("taskiddd " + actionData.getTaskId());
                    // The header is shown only for a non-null, non-empty task id. For example, "0"
                    // shows the header with empty id text, "T12" shows it with T12, and null or ""
                    // hides it.
                    if (actionData.getTaskId() != null) {
                        if (actionData.getTaskId().length() != 0) {
                            layout_header.setVisibility(VISIBLE);

                            // "1" picks the cellphone icon and any other value the monitor icon. A
                            // null here throws into the inner catch after the header is already
                            // visible, leaving the icon and id text unset.
                            if (actionData.getIsMobile().equalsIgnoreCase("1")) {
                                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.CELLPHONE);

                            } else {
                                ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MONITOR);
                            }

                            if (actionData.getTaskId().equalsIgnoreCase("0")) {
                                text_taskid.setText("");

                            } else {
                                text_taskid.setText(actionData.getTaskId() + "");

                            }

                        } else {
                            layout_header.setVisibility(GONE);
                        }
                    } else {

                        layout_header.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int fragmentIndex = actionData.getFragmentName();

                taskReference = actionData.getUniqueId();
                // userId is taken from the stored last sync time and later passed as the second
                // argument of resolveNextState in holdTask.
                userId = mPrefsDataManager.getLastSyncTime();


                // A queue of 0 always shows the add label. Otherwise todayRoute decides, ignoring
                // case: null, blank or the text "null" gives the add label, "false" hides the
                // today row, and anything else gives the remove label.
                if (actionData.getQueue() == 0) {
                    textQueue.setText(getResources().getString(R.string.action_add_queue));

                } else {
                    Timber.d("actiondatamodel " + actionData.getTodayRoute());

                    if (actionData.getTodayRoute() != null) {
                        if (actionData.getTodayRoute().trim().length() != 0) {
                            if (actionData.getTodayRoute().equalsIgnoreCase("null")) {
                                textQueue.setText(getResources().getString(R.string.action_add_queue));

                            } else if (actionData.getTodayRoute().equalsIgnoreCase("false")) {
                                layoutToday.setVisibility(GONE);

                            } else {
                                textQueue.setText(getResources().getString(R.string.action_remove_queue));

                            }
                        } else {
                            textQueue.setText(getResources().getString(R.string.action_add_queue));
                        }

                    } else {
                        Timber.d("actiondatamodel else text " + getResources().getString(R.string.action_add_queue));

                        textQueue.setText(getResources().getString(R.string.action_add_queue));
                    }
                }

                try {
                    // The address row hides when the value is null or only whitespace.
                    if (actionData.getAddressValue() == null) {
                        layoutAddress.setVisibility(GONE);


                    } else if (actionData.getAddressValue() != null && actionData.getAddressValue().trim().isEmpty()) {
                        layoutAddress.setVisibility(GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A null or whitespace-only phone value hides both the call and SMS rows,
                    // since both use that number.
                    if (actionData.getPhoneNumberValue() == null) {
                        layoutCall.setVisibility(GONE);
                        layoutSms.setVisibility(GONE);

                    } else if (actionData.getPhoneNumberValue() != null && actionData.getPhoneNumberValue().trim().isEmpty()) {
                        layoutCall.setVisibility(GONE);
                        layoutSms.setVisibility(GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The comments row follows the injected FormData flag alone, whatever the
                    // task.
                    if (formData.isAllowComments()) {
                        lnr_layout_comments.setVisibility(VISIBLE);

                    } else {
                        lnr_layout_comments.setVisibility(GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs after the queue handling, so it can also hide the today row that the queue
                // branch left visible.
                updateLayoutForStage(fragmentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.lnr_layout_today, R.id.lnr_layout_hold, R.id.lnr_layout_call, R.id.lnr_layout_sms, R.id.lnr_layout_address, R.id.lnr_layout_comments})
    void onClick(View view) {
        // Every case has its own try, so a missing actionData or a failing intent helper only logs
        // a stack trace. The today row is bound for clicks but does nothing.
        switch (view.getId()) {

            case R.id.lnr_layout_today:
                break;
            case R.id.lnr_layout_address:

                try {
                    String address = actionData.getAddressValue();
                    Timber.d("address nummber " + address);
                    // When bindActionData has run, this row is visible only for a non-blank
                    // address, and the raw text goes to the map helper.
                    ContactIntents.MapIntents.openAddress(getActivity(), address);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.lnr_layout_call:
                try {
                    String phoneNumber = actionData.getPhoneNumberValue();
                    Timber.d("phone nummber " + phoneNumber);
                    // Call and SMS both read the same phone value.
                    ContactIntents.PhoneIntents.call(getActivity(), phoneNumber);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                break;
            case R.id.lnr_layout_sms:
                try {
                    String smsnumber = actionData.getPhoneNumberValue();
                    Timber.d("sms nummber " + smsnumber);


                    ContactIntents.PhoneIntents.sendSms(getActivity(), smsnumber);


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // Hold goes through holdTask to the presenter; this method changes nothing on screen.
            case R.id.lnr_layout_hold:

                try {
                    holdTask();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.lnr_layout_comments:

                try {
                    openCommentsScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }


    }

    private void openCommentsScreen() {
        try {
            // The comments screen receives one JSON string under AppConstants.paramKey. It carries
            // activity_code from the stored locale value, the task's getId value (not the unique
            // id used for holds) and type "task".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code", mPrefsDataManager.getLocale() + "");
            jsonObject.put("task_id", actionData.getId() + "");
            jsonObject.put("type", "task");

            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra(AppConstants.paramKey + "", jsonObject + "");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void holdTask() {
        try {
            // Sends AppConstants.actionHold with the userId and taskReference filled in by
            // bindActionData.
            mPresenter.resolveNextState(AppConstants.actionHold, userId, taskReference);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fragment is the index from ActionDataModel.getFragmentName. Indexes 0 and 2 hide both the
     * today and hold rows. Index 1 shows the hold row only when the stage is 3 and the hold label
     * is non-empty, writing the label into hold_text. For example, stage 3 with label "Pause"
     * shows a hold row reading Pause. Any other index leaves the rows as they are.
     */
    private void updateLayoutForStage(int fragment) {

        try {
            Timber.d("fragment  " + fragment);
            switch (fragment) {
                case 0:
                    layoutToday.setVisibility(GONE);
                    layoutHold.setVisibility(GONE);
                    break;
                case 1:
                    try {
                        Timber.d("actionModel stage " + actionData.getStage());

                        if (actionData.getStage() == 3) {
                            Timber.d("actionModel hold label " + actionData.getHoldLabel());

                            if (actionData.getHoldLabel() != null) {
                                if (!actionData.getHoldLabel().isEmpty()) {
                                    layoutHold.setVisibility(VISIBLE);
                                    hold_text.setText(actionData.getHoldLabel() + "");
                                } else {
                                    layoutHold.setVisibility(GONE);
                                }

                            } else {
                                layoutHold.setVisibility(GONE);

                            }
                        } else {
                            layoutHold.setVisibility(GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Only "1" hides the row; null or any other value leaves today as the
                        // queue logic set it.
                        if (actionData.getIsTaskHasPriority() != null) {
                            if (actionData.getIsTaskHasPriority().equalsIgnoreCase("1")) {
                                layoutToday.setVisibility(GONE);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    break;
                case 2:
                    layoutToday.setVisibility(GONE);

                    layoutHold.setVisibility(GONE);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Submits the hold rather than showing a message. Empty input calls submitHoldAction, and a
     * parsable number calls submitAction with that number as priority. For example, "4" calls
     * submitAction(5, 1, taskReference, 4), while "x" fails to parse and falls back to
     * submitHoldAction. A null argument throws on length, and the outer catch then skips both the
     * submit and the navigation.
     */
    @Override
    public void showToast(String holdPriorityId) {
        try {

            if (holdPriorityId.length() == 0) {
                mPresenter.submitHoldAction(5, 1, taskReference);

            } else {
                try {
                    int holdPriority = Integer.parseInt(holdPriorityId);
                    Timber.d("hold sate " + holdPriorityId);
                    mPresenter.submitAction(5, 1, taskReference, holdPriority);

                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.submitHoldAction(5, 1, taskReference);

                }
            }

            // After submitting, the host swaps in CompletedFragment and selects bottom tab index
            // 2.
            formsTaskList.showFragment(false, new CompletedFragment(), false, null);
            formsTaskList.bottomNavigationBar.selectTab(2);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideProgress() {
        // Leave screen pinning if it is active before syncing
        try {
            // Lock task mode exists only from Lollipop on, so older devices go straight to the
            // sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }
        } catch (Exception e) {
            // The method returns early only if printing the stack trace itself throws; otherwise a
            // lock-mode failure still lets the sync start.
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
         try{
            // This inner catch means the city name below is still cleared when starting the sync
            // fails.
            SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
            // Cleared after the sync is requested, on every path that reaches here.
            mPrefsDataManager.setCityName("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
