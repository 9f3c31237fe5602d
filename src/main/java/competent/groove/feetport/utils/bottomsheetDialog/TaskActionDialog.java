/*
 * Shows a bottom sheet of task actions for one ActionDataModel and sends each tap either to a map,
 * call or SMS intent or to the TaskActionListener. Callers must go through showTaskActions, which
 * stores the data, the listener and the schedule flag before show(). setupDialog then reads them
 * to inflate task_action_dialog, bind the rows and hide the ones that do not apply. onClick is
 * reached through the generated TaskActionDialog_ViewBinding; it acts on the tapped row and
 * dismisses the sheet.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import timber.log.Timber;

public class TaskActionDialog extends BottomSheetDialogFragment {

    @BindView(R.id.lnr_layout_address)
    LinearLayout lnr_layout_address;
    @BindView(R.id.lnr_layout_call)
    LinearLayout lnr_layout_call;
    @BindView(R.id.lnr_layout_sms)
    LinearLayout lnr_layout_sms;
    @BindView(R.id.lnr_layout_hold)
    LinearLayout lnr_layout_hold;
    @BindView(R.id.lnr_layout_schedule_task)
    LinearLayout lnr_layout_schedule_task;
    @BindView(R.id.lnr_layout_delete_task)
    LinearLayout lnr_layout_delete_task;

    /**
     * Root of the inflated sheet; ButterKnife binds the row fields against it.
     */
    View dialogView;
    /**
     * Set only by showTaskActions and read by setupDialog and onClick. A null actionData or
     * listener makes the guarded blocks throw, and those exceptions are caught and only logged.
     */
    ActionDataModel actionData;
    TaskActionListener listener;
    boolean scheduleAllowed;

    /**
     * Each visibility rule sits in its own try block, so an exception in one, such as a null
     * actionData, is logged and the later rules still run.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialogView = View.inflate(getContext(),
                R.layout.task_action_dialog, null);
        dialog.setContentView(dialogView);

        // Binding has to follow inflation because it resolves the row fields by id inside
        // dialogView; until then they are null.
        ButterKnife.bind(this, dialogView);
        // Hold is only offered for stage 3 tasks
        try {
            if (actionData.getStage() == 3) {
                lnr_layout_hold.setVisibility(View.VISIBLE);
            } else {
                lnr_layout_hold.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hide the address action when there is no address
        try {
            // A null or blank address hides the row; for example "  " trims to empty and is
            // hidden, while any other value leaves the layout's own visibility in place.
            if (actionData.getAddressValue()==null) {
                lnr_layout_address.setVisibility(View.GONE);
            } else {
                if (actionData.getAddressValue()!=null&&actionData.getAddressValue().trim().isEmpty()) {
                    lnr_layout_address.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hide call and SMS actions when there is no phone number
        try {
            // Call and SMS share one phone number, so both rows hide together when it is null or
            // blank.
            if (actionData.getPhoneNumberValue()==null) {
                lnr_layout_call.setVisibility(View.GONE);
                lnr_layout_sms.setVisibility(View.GONE);
            } else {
                if (actionData.getPhoneNumberValue()!=null&&actionData.getPhoneNumberValue().trim().isEmpty()) {
                    lnr_layout_call.setVisibility(View.GONE);
                    lnr_layout_sms.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Delete and schedule rows are set only for stages 1 and 2; for any other stage both keep
        // the visibility the layout gave them.
        try {
            if (actionData.getStage() == 1) {

                Timber.d("isdel  " + actionData.getIsDeleteTask());
                // At stage 1, delete appears only when getIsDeleteTask() returns exactly 1, and
                // schedule is always hidden.
                if (actionData.getIsDeleteTask() == 1) {
                    lnr_layout_delete_task.setVisibility(View.VISIBLE);
                } else {
                    lnr_layout_delete_task.setVisibility(View.GONE);
                }
                lnr_layout_schedule_task.setVisibility(View.GONE);
            } else if (actionData.getStage() == 2) {
                // At stage 2, delete is always hidden, and schedule depends on the scheduleAllowed
                // flag passed to showTaskActions.
                lnr_layout_delete_task.setVisibility(View.GONE);
                if (scheduleAllowed) {
                    Timber.d("schedulestage " + actionData.getStage());
                    if (actionData.getStage() == 5) {
                        lnr_layout_schedule_task.setVisibility(View.GONE);

                    } else {
                        lnr_layout_schedule_task.setVisibility(View.VISIBLE);

                    }
                } else
                    lnr_layout_schedule_task.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The fields are assigned before show() because setupDialog reads them when the dialog is
     * built. Any exception from show() is caught and logged, so a failed show leaves no sheet and
     * reports no error to the caller.
     */
    public void showTaskActions(ActionDataModel actionData, FragmentActivity context,
                                boolean scheduleAllowed,
                                TaskActionListener listener) {
        try {
            this.actionData = actionData;
            this.listener = listener;
            this.scheduleAllowed = scheduleAllowed;
            show(context.getSupportFragmentManager(),
                    getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Address, call and SMS are handled here with intents built from actionData. Hold, schedule
     * and delete are passed to the listener as the strings "hold", "schedule" and "delete_task".
     */
    @OnClick({R.id.lnr_layout_address, R.id.lnr_layout_call,
            R.id.lnr_layout_sms, R.id.lnr_layout_hold,
            R.id.lnr_layout_schedule_task, R.id.lnr_layout_delete_task})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnr_layout_address:
                try {
                    // The address string goes to MapIntents unchanged; a blank value does not
                    // normally reach here because setupDialog hides the row for it.
                    String addr = actionData.getAddressValue();
                    Timber.d("address nummber " + addr);
                    MapIntents.openAddress(getActivity(), addr);
                    // dismiss() runs only if the action before it did not throw. The same holds in
                    // every case below.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_call:
                try {
                    String phn_add = actionData.getPhoneNumberValue();
                    Timber.d("phone nummber " + phn_add);
                    PhoneIntents.call(getActivity()
                            ,
                            phn_add);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_sms:
                try {
                    String phone = actionData.getPhoneNumberValue();
                    Timber.d("sms nummber " + phone);
                    PhoneIntents.sendSms(getActivity()
                            ,
                            phone);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_hold:
                try {
                    listener.onTaskAction("hold");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_schedule_task:
                try {
                    listener.onTaskAction("schedule");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_layout_delete_task:
                try {
                    listener.onTaskAction("delete_task");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
