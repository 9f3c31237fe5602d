/*
 * Wires the three action rows of ContactAction: each is looked up by id, cast into its field and
 * given a click listener that forwards to the single onClick method, which switches on the view
 * id. A missing or mistyped view fails during construction, so the layout must contain all three
 * ids.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ContactAction_ViewBinding implements Unbinder {


    public ContactAction_ViewBinding(final ContactAction target, View source) {

        View scheduleMeetingView = Utils.findRequiredView(source, R.id.layout_schedule_meeting, "field 'layout_schedule_meeting' and method 'onClick'");
        target.layout_schedule_meeting = Utils.castView(scheduleMeetingView,
                R.id.layout_schedule_meeting, "field 'layout_schedule_meeting'", LinearLayout.class);
        // ButterKnife's debouncing listener ignores a click that arrives before a task posted to
        // the main thread re-enables clicks, so a fast double tap does not fire the action twice.
        scheduleMeetingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View createTaskView = Utils.findRequiredView(source, R.id.layout_create_task, "field 'layout_create_task' and method 'onClick'");
        target.layout_create_task = Utils.castView(createTaskView,
                R.id.layout_create_task, "field 'layout_create_task'", LinearLayout.class);
        createTaskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View setReminderView = Utils.findRequiredView(source, R.id.layout_set_reminder, "field 'layout_set_reminder' and method 'onClick'");
        target.layout_set_reminder = Utils.castView(setReminderView,
                R.id.layout_set_reminder, "field 'layout_set_reminder'", LinearLayout.class);
        setReminderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nothing is cleared here, so the target keeps its view references and the click listeners
     * stay attached.
     */
    @Override
    public void unbind() {
    }
}
