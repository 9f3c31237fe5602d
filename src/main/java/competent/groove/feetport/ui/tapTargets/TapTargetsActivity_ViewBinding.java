/*
 * Wires TapTargetsActivity's fields and listeners to views found under a source view. Each bound
 * field is looked up by id and cast to its declared type. The ten switches get a checked-change
 * listener that forwards to the activity's onCheckedChanged. The tap_me button gets a debounced
 * click listener that forwards to onClick. All lookups happen in the constructor, so the
 * activity's views are usable as soon as it returns.
 */
package competent.groove.feetport.ui.tapTargets;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class TapTargetsActivity_ViewBinding implements Unbinder {
  /**
   * target is the activity and source the view tree to search; ButterKnife.bind on an activity
   * passes its window's root view. The findRequired lookups throw when an id is absent from
   * source, and castView throws when the view has another type. The description string names the
   * field in that error, so every id listed here must exist in the layout set before binding.
   */
  public TapTargetsActivity_ViewBinding(TapTargetsActivity target, View source) {
    // The toolbar needs no listener, so a plain typed lookup is enough.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.switch_dashboard, "field 'switch_dashboard' and method 'onCheckedChanged'");
    target.switch_dashboard = Utils.castView(view, R.id.switch_dashboard, "field 'switch_dashboard'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // Same pattern for every remaining switch: find it, cast it into the field, then forward
    // checked changes to the one shared handler.
    view = Utils.findRequiredView(source, R.id.switch_activity, "field 'switch_activity' and method 'onCheckedChanged'");
    target.switch_activity = Utils.castView(view, R.id.switch_activity, "field 'switch_activity'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_today, "field 'switch_today' and method 'onCheckedChanged'");
    target.switch_today = Utils.castView(view, R.id.switch_today, "field 'switch_today'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_task, "field 'switch_task' and method 'onCheckedChanged'");
    target.switch_task = Utils.castView(view, R.id.switch_task, "field 'switch_task'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_calendar, "field 'switch_calendar' and method 'onCheckedChanged'");
    target.switch_calendar = Utils.castView(view, R.id.switch_calendar, "field 'switch_calendar'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_beatplan, "field 'switch_beatplan' and method 'onCheckedChanged'");
    target.switch_beatplan = Utils.castView(view, R.id.switch_beatplan, "field 'switch_beatplan'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_settings, "field 'switch_settings' and method 'onCheckedChanged'");
    target.switch_settings = Utils.castView(view, R.id.switch_settings, "field 'switch_settings'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // The three switches without a presenter callback are wired the same way.
    view = Utils.findRequiredView(source, R.id.switch_attendance, "field 'switch_attendance' and method 'onCheckedChanged'");
    target.switch_attendance = Utils.castView(view, R.id.switch_attendance, "field 'switch_attendance'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_reminder, "field 'switch_reminder' and method 'onCheckedChanged'");
    target.switch_reminder = Utils.castView(view, R.id.switch_reminder, "field 'switch_reminder'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_expenses, "field 'switch_expenses' and method 'onCheckedChanged'");
    target.switch_expenses = Utils.castView(view, R.id.switch_expenses, "field 'switch_expenses'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // Icons and section containers are lookups only, with no listener attached.
    target.ic_dashboard = Utils.findRequiredViewAsType(source, R.id.ic_dashboard, "field 'ic_dashboard'", MaterialIconView.class);
    target.ic_activities = Utils.findRequiredViewAsType(source, R.id.ic_activities, "field 'ic_activities'", MaterialIconView.class);
    target.ic_today = Utils.findRequiredViewAsType(source, R.id.ic_today, "field 'ic_today'", MaterialIconView.class);
    target.ic_task = Utils.findRequiredViewAsType(source, R.id.ic_task, "field 'ic_task'", MaterialIconView.class);
    target.ic_calendar = Utils.findRequiredViewAsType(source, R.id.ic_calendar, "field 'ic_calendar'", MaterialIconView.class);
    target.ic_beatplan = Utils.findRequiredViewAsType(source, R.id.ic_beatplan, "field 'ic_beatplan'", MaterialIconView.class);
    target.ic_settings = Utils.findRequiredViewAsType(source, R.id.ic_settings, "field 'ic_settings'", MaterialIconView.class);
    target.beatplan_targets = Utils.findRequiredViewAsType(source, R.id.beatplan_targets, "field 'beatplan_targets'", LinearLayout.class);
    target.calendar_targets = Utils.findRequiredViewAsType(source, R.id.calendar_targets, "field 'calendar_targets'", LinearLayout.class);
    target.expenses_targets = Utils.findRequiredViewAsType(source, R.id.expenses_targets, "field 'expenses_targets'", LinearLayout.class);
    target.reminders_targets = Utils.findRequiredViewAsType(source, R.id.reminders_targets, "field 'reminders_targets'", LinearLayout.class);
    target.attendance_targets = Utils.findRequiredViewAsType(source, R.id.attendance_targets, "field 'attendance_targets'", LinearLayout.class);
    // The button is the only click binding in this class.
    view = Utils.findRequiredView(source, R.id.tap_me, "field 'tap_me' and method 'onClick'");
    target.tap_me = Utils.castView(view, R.id.tap_me, "field 'tap_me'", Button.class);
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so taps in quick succession produce one onClick call. The switch listeners above
    // have no such filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nothing is cleared or detached on unbind: fields keep their views and the listeners stay
   * attached.
   */
  @Override
  public void unbind() {
  }
}
