/*
 * Binds the info screen's layout views to the fields of an InfoFragmnet and wires two of those
 * views to the fragment's click handler. Construction does all the work: each lookup runs against
 * the given source view. A required id that is absent, or of a different type, makes Butterknife's
 * Utils throw, and its message uses the quoted field description. After the constructor returns,
 * every listed field of the target is set.
 */
package competent.groove.feetport.ui.geoattendance.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds no state of its own. All bindings are written straight into the target's fields, so the
 * fragment must declare each of them with a type the cast can satisfy.
 */
public class InfoFragmnet_ViewBinding implements Unbinder {

    /**
     * source is the root view that is searched for every id. target receives the fields and the
     * click callbacks. Both must be non-null.
     */
    public InfoFragmnet_ViewBinding(final InfoFragmnet target,
                                   View source) {
        View view;

        // Some field names differ from their ids, as here and for ic_open_calendar. A layout
        // rename therefore has to change the id in this file, not the field.
        view = Utils.findRequiredView(source, R.id.fab_next_tab, "field 'fab_next_tab' and method 'onClick'");
        target.fab_next_tab = Utils.castView(view, R.id.fab_next_tab, "field 'fab_next_tab'", FloatingActionButton.class);
        // The debouncing listener drops rapid repeat clicks before they reach doClick. As a
        // result, one tap on the button gives the fragment a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views call the same target.onClick and pass the clicked view
                // itself. The handler has to tell them apart by that view.
                target.onClick(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used where no
        // listener needs the raw view.
        target.text_in_time = Utils.findRequiredViewAsType(source, R.id.text_in_timings, "field 'text_in_time'", TextView.class);
        target.text_out_time = Utils.findRequiredViewAsType(source, R.id.text_out_timings, "field 'text_out_time'", TextView.class);

        // The field is named as an icon, but it is bound to the RelativeLayout with id
        // rel_leave_calendar. Any click inside that layout triggers onClick.
        view = Utils.findRequiredView(source, R.id.rel_leave_calendar, "field 'ic_open_calendar' and method 'onClick'");
        target.ic_open_calendar = Utils.castView(view, R.id.rel_leave_calendar, "field 'ic_open_calendar'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_name'", TextView.class);
        target.text_last_attendance = Utils.findRequiredViewAsType(source, R.id.text_last_attendance, "field 'text_last_attendance'", TextView.class);

        target.text_leave_applied_dates = Utils.findRequiredViewAsType(source, R.id.text_leave_applied_dates, "field 'text_leave_applied_dates'", TextView.class);

        target.ic_int_time = Utils.findRequiredViewAsType(source, R.id.ic_in_time, "field 'ic_int_time'", MaterialIconView.class);
        target.ic_out_time = Utils.findRequiredViewAsType(source, R.id.ic_out_time, "field 'ic_out_time'", MaterialIconView.class);
        // The field type must match the layout's widget class. A CardView here fails at bind time
        // if the layout uses another container.
        target.mark_attendance_card = Utils.findRequiredViewAsType(source, R.id.mark_attendance_card, "field 'mark_attendance_card'", CardView.class);
        target.ic_user_image = Utils.findRequiredViewAsType(source, R.id.ic_user_image, "field 'ic_user_image'", ImageView.class);
        // These two timing rows and their in/out text views and sub-layouts are all required. A
        // layout variant that omits any one of them makes binding fail.
        target.lnr_timingsLayout1 = Utils.findRequiredViewAsType(source, R.id.lnr_timingsLayout1, "field 'lnr_timingsLayout1'", LinearLayout.class);
        target.lnr_timingsLayout2 = Utils.findRequiredViewAsType(source, R.id.lnr_timingsLayout2, "field 'lnr_timingsLayout2'", LinearLayout.class);
        target.in_timings1 = Utils.findRequiredViewAsType(source, R.id.text_in_timings1, "field 'in_timings1'", TextView.class);
        target.in_timings2 = Utils.findRequiredViewAsType(source, R.id.text_in_timings2, "field 'in_timings2'", TextView.class);
        target.out_timings1 = Utils.findRequiredViewAsType(source, R.id.text_out_timings1, "field 'out_timings1'", TextView.class);
        target.out_timings2 = Utils.findRequiredViewAsType(source, R.id.text_out_timings2, "field 'out_timings2'", TextView.class);
        target.shift_start_time_tv = Utils.findRequiredViewAsType(source, R.id.shift_start_time_tv, "field 'shift_start_time_tv'", TextView.class);
        target.mark_in_tv = Utils.findRequiredViewAsType(source, R.id.mark_in_tv, "field 'mark_in_tv'", TextView.class);
        target.pending_task_tv = Utils.findRequiredViewAsType(source, R.id.pending_task_tv, "field 'pending_task_tv'", TextView.class);
        target.meeting_planned_tv = Utils.findRequiredViewAsType(source, R.id.meeting_planned_tv, "field 'meeting_planned_tv'", TextView.class);
        target.in_timings_layout1 = Utils.findRequiredViewAsType(source, R.id.lnr_inLayout1, "field 'in_timings_layout1'", LinearLayout.class);
        target.in_timings_layout2 = Utils.findRequiredViewAsType(source, R.id.lnr_inLayout2, "field 'in_timings_layout2'", LinearLayout.class);
        target.out_timings_layout2 = Utils.findRequiredViewAsType(source, R.id.lnr_outLayout2, "field 'out_timings_layout2'", LinearLayout.class);
        target.lnr_wrppaer_timings = Utils.findRequiredViewAsType(source, R.id.lnr_wrppaer_timings, "field 'lnr_wrppaer_timings'", LinearLayout.class);

        // The last four lookups are also required. Adding an optional view would need a different
        // lookup than the ones used throughout this constructor.
        target.ic_pencil = Utils.findRequiredViewAsType(source, R.id.ic_pencil, "field 'ic_pencil'", MaterialIconView.class);
        target.imgAttendence = Utils.findRequiredViewAsType(source, R.id.imgAttendence, "field 'imgAttendence'", ImageView.class);
        target.imgToday = Utils.findRequiredViewAsType(source, R.id.imgToday, "field 'imgToday'", ImageView.class);
        target.imgLearning = Utils.findRequiredViewAsType(source, R.id.imgLearning, "field 'imgLearning'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
