/*
 * Connects a BeatPlanActionActivity's fields to views found under a given root view, and sends
 * taps on seven layouts to the activity's single onClick method. The constructor looks up every
 * view by its id, casts it where needed and stores it in the activity, so the activity's fields
 * can be used once the constructor returns. Each click listener is a DebouncingOnClickListener,
 * which drops a click that arrives before the previous one has been handled.
 */
package competent.groove.feetport.ui.beatPlan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class BeatPlanActionActivity_ViewBinding implements Unbinder {
  public BeatPlanActionActivity_ViewBinding(final BeatPlanActionActivity activity, View view) {
    // The bottom sheet is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    activity.bottomSheet = Utils.findRequiredView(view, R.id.bottom_sheet1, "field 'bottomSheet'");
    // The description names both the field and the method, so an error for a missing view points
    // at both uses of the id.
    View view1 = Utils.findRequiredView(view, R.id.lnr_layout_call, "field 'layoutCall' and method 'onClick'");
    activity.layoutCall = Utils.castView(view1, R.id.lnr_layout_call, "field 'layoutCall'", LinearLayout.class);
    // Every listener in this constructor forwards the tapped view to the same activity.onClick,
    // which tells the buttons apart only by the view it receives.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.lnr_layout_sms, "field 'layoutSms' and method 'onClick'");
    activity.layoutSms = Utils.castView(view2, R.id.lnr_layout_sms, "field 'layoutSms'", LinearLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.textPriority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'textPriority1'", TextView.class);
    activity.textPriority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'textPriority2'", TextView.class);
    activity.textPriority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'textPriority3'", TextView.class);
    activity.text_last_date = Utils.findRequiredViewAsType(view, R.id.text_last_date, "field 'text_last_date'", TextView.class);
    // The layout id "view" is bound to the divider as a plain View, so its widget type is not
    // checked.
    activity.view_divider = Utils.findRequiredView(view, R.id.view, "field 'view_divider'");
    activity.text_last_met = Utils.findRequiredViewAsType(view, R.id.text_last_met, "field 'text_last_met'", TextView.class);
    activity.text_distance = Utils.findRequiredViewAsType(view, R.id.text_distance, "field 'text_distance'", TextView.class);
    activity.lnr_bottom = Utils.findRequiredViewAsType(view, R.id.lnr_bottom, "field 'lnr_bottom'", LinearLayout.class);
    activity.text_callout = Utils.findRequiredViewAsType(view, R.id.text_callout, "field 'text_callout'", TextView.class);
    // The WhatsApp and schedule-task layouts are both kept in fields and wired to onClick, like
    // the call and SMS layouts above.
    View view3 = Utils.findRequiredView(view, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp' and method 'onClick'");
    activity.lnr_layout_whatsapp = Utils.castView(view3, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp'", LinearLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.add_to_today = Utils.findRequiredViewAsType(view, R.id.add_to_today, "field 'add_to_today'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.lnr_layout_scheduleTask, "field 'lnr_layout_scheduleTask' and method 'onClick'");
    activity.lnr_layout_scheduleTask = Utils.castView(view4, R.id.lnr_layout_scheduleTask, "field 'lnr_layout_scheduleTask'", LinearLayout.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The last three views are wired for clicks only and are kept in no field. The id
    // lnr_layout_schedule_task is a different id from lnr_layout_scheduleTask bound above, and
    // both ids route to onClick.
    View view5 = Utils.findRequiredView(view, R.id.lnr_layout_schedule_task, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.lnr_layout_start_task, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.lnr_layout_today, "method 'onClick'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
