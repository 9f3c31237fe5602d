/*
 * Bottom sheet of contact actions whose meeting row is shown only when the caller passes the flag
 * "1". showActions stores the flag and listener before showing, and setupDialog reads the flag
 * after inflating and binding, so showing the sheet any other way leaves the flag null and the
 * meeting row hidden.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

/**
 * Bottom sheet offering create-task, schedule-meeting and set-reminder actions. Each click hands
 * an action string to the listener and then runs dismiss().
 */
public class ContactAction extends BottomSheetDialogFragment {


    View rootView;
    TaskActionListener listener;


    @BindView(R.id.layout_create_task)
    LinearLayout layout_create_task;
    @BindView(R.id.layout_schedule_meeting)
    LinearLayout layout_schedule_meeting;
    @BindView(R.id.layout_set_reminder)
    LinearLayout layout_set_reminder;

    /**
     * Holds the caller's flag; showActions turns null into an empty string.
     */
    String meetingFlag;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        //get the View from the layout
        rootView = View.inflate(getContext(), R.layout.layout_contact_action_dialog, null);
        dialog.setContentView(rootView);

        ButterKnife.bind(this, rootView);


        // Only the exact text "1" shows the row; "", "0" or null hide it, and the constant-first
        // equals cannot throw on null.
        if ("1".equals(meetingFlag))
            layout_schedule_meeting.setVisibility(View.VISIBLE);

        else
            layout_schedule_meeting.setVisibility(View.GONE);
    }

    public void showActions(androidx.fragment.app.FragmentActivity context, String flag, TaskActionListener listener) {
        try {

            if (flag == null)
                meetingFlag = "";

            else
                meetingFlag = flag;


            this.listener = listener;

            // For a fragment not yet added, getTag() returns null, so the sheet is shown without a
            // tag.
            show(context.getSupportFragmentManager(), getTag());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @OnClick({R.id.layout_create_task, R.id.layout_schedule_meeting, R.id.layout_set_reminder,})
    public void onClick(View v) {
        // Each branch sends a fixed action string and then dismisses; if the listener is null or
        // throws, the exception is printed, dismiss is skipped and the sheet stays open.
        switch (v.getId()) {
            case R.id.layout_create_task:
                try {
                    listener.onTaskAction("create_task");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.layout_schedule_meeting:
                try {
                    listener.onTaskAction("schedule_meeting");
                    dismiss();
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;

            case R.id.layout_set_reminder:
                try {
                    listener.onTaskAction("set_reminder");
                    dismiss();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                break;
        }
    }
}
