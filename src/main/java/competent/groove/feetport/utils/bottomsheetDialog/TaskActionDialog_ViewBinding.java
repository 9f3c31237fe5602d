/*
 * Connects each of TaskActionDialog's six action rows to its view by id and sends every tap on
 * them to the dialog's single onClick, which tells the rows apart by view id.
 * TaskActionDialog.setupDialog creates it through ButterKnife.bind after inflating the sheet's
 * layout.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class TaskActionDialog_ViewBinding implements Unbinder {

    /**
     * Each row is looked up as a required view, cast to LinearLayout and stored in the matching
     * target field. The constructor throws at the first missing or mistyped row, after the earlier
     * rows have already been assigned.
     */
    public TaskActionDialog_ViewBinding(final TaskActionDialog target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.lnr_layout_address, "field 'lnr_layout_address' and method 'onClick'");
        target.lnr_layout_address = Utils.castView(view2, R.id.lnr_layout_address, "field 'lnr_layout_address'", LinearLayout.class);
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has handled the previous one. Its flag is shared across instances, so two rows
        // tapped in the same frame fire only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The same pattern repeats for the remaining rows; each id also needs a matching case in
        // the onClick switch, or its tap does nothing.
        View view3 = Utils.findRequiredView(view, R.id.lnr_layout_call, "field 'lnr_layout_call' and method 'onClick'");
        target.lnr_layout_call = Utils.castView(view3, R.id.lnr_layout_call, "field 'lnr_layout_call'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.lnr_layout_sms, "field 'lnr_layout_sms' and method 'onClick'");
        target.lnr_layout_sms = Utils.castView(view4, R.id.lnr_layout_sms, "field 'lnr_layout_sms'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.lnr_layout_hold, "field 'lnr_layout_hold' and method 'onClick'");
        target.lnr_layout_hold = Utils.castView(view5, R.id.lnr_layout_hold, "field 'lnr_layout_hold'", LinearLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.lnr_layout_schedule_task, "field 'lnr_layout_schedule_task' and method 'onClick'");
        target.lnr_layout_schedule_task = Utils.castView(view6, R.id.lnr_layout_schedule_task, "field 'lnr_layout_schedule_task'", LinearLayout.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.lnr_layout_delete_task, "field 'lnr_layout_delete_task' and method 'onClick'");
        target.lnr_layout_delete_task = Utils.castView(view7, R.id.lnr_layout_delete_task, "field 'lnr_layout_delete_task'", LinearLayout.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nothing is released: the dialog's row fields and the six click listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
