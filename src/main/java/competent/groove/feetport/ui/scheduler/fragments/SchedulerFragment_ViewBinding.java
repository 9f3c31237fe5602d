/*
 * Looks up each view of the scheduler fragment's layout by id inside the given root view, checks
 * its type and stores it in the matching fragment field. It also attaches listeners that forward
 * check changes on the seven weekday switches to target.onCheckedChanged and clicks on the two
 * radio buttons to target.onClick. All of this happens in the constructor, so the fragment's
 * fields can be used as soon as the binding object exists. unbind does nothing, so fields and
 * listeners stay in place afterwards.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SchedulerFragment_ViewBinding implements Unbinder {
  /**
   * Butter Knife's findRequired helpers throw if an id is absent from source or the view has
   * another type. The inflated layout must therefore contain every id used below, or building the
   * binding fails.
   */
  public SchedulerFragment_ViewBinding(final SchedulerFragment target, View source) {
    target.scheduler_spinner = Utils.findRequiredViewAsType(source, R.id.scheduler_spinner, "field 'scheduler_spinner'", Spinner.class);
    target.lnr_layout_weekdays = Utils.findRequiredViewAsType(source, R.id.lnr_layout_weekdays, "field 'lnr_layout_weekdays'", LinearLayout.class);
    target.lnr_layout_month = Utils.findRequiredViewAsType(source, R.id.lnr_layout_month, "field 'lnr_layout_month'", LinearLayout.class);
    target.lnr_layout_repeat = Utils.findRequiredViewAsType(source, R.id.lnr_layout_repeat, "field 'lnr_layout_repeat'", LinearLayout.class);
    target.repeat_scheduler_spinner = Utils.findRequiredViewAsType(source, R.id.repeat_scheduler_spinner, "field 'repeat_scheduler_spinner'", Spinner.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", Spinner.class);
    target.lnr_layout_days = Utils.findRequiredViewAsType(source, R.id.lnr_layout_days, "field 'lnr_layout_days'", LinearLayout.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", TextView.class);
    target.et_once_date = Utils.findRequiredViewAsType(source, R.id.et_once_date, "field 'et_once_date'", TextView.class);
    // Reused for each view that needs both a field and a listener: found once, cast into the
    // field, then given its listener.
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error message.
    view = Utils.findRequiredView(source, R.id.switch_monday, "field 'switch_monday' and method 'onCheckedChanged'");
    target.switch_monday = Utils.castView(view, R.id.switch_monday, "field 'switch_monday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_tuesday, "field 'switch_tuesday' and method 'onCheckedChanged'");
    target.switch_tuesday = Utils.castView(view, R.id.switch_tuesday, "field 'switch_tuesday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The id here is switch_wed while the field is switch_wednesday. The string descriptions
    // follow the field name, so renaming either one means editing both places.
    view = Utils.findRequiredView(source, R.id.switch_wed, "field 'switch_wednesday' and method 'onCheckedChanged'");
    target.switch_wednesday = Utils.castView(view, R.id.switch_wed, "field 'switch_wednesday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_thursday, "field 'switch_thursday' and method 'onCheckedChanged'");
    target.switch_thursday = Utils.castView(view, R.id.switch_thursday, "field 'switch_thursday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_friday, "field 'switch_friday' and method 'onCheckedChanged'");
    target.switch_friday = Utils.castView(view, R.id.switch_friday, "field 'switch_friday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_saturday, "field 'switch_saturday' and method 'onCheckedChanged'");
    target.switch_saturday = Utils.castView(view, R.id.switch_saturday, "field 'switch_saturday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_sunday, "field 'switch_sunday' and method 'onCheckedChanged'");
    target.switch_sunday = Utils.castView(view, R.id.switch_sunday, "field 'switch_sunday'", Switch.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // Plain lookups with no listener; from here to the radio buttons each field is only found and
    // cast.
    target.next_task_date = Utils.findRequiredViewAsType(source, R.id.next_task_date, "field 'next_task_date'", TextView.class);
    target.lnr_custom_layout = Utils.findRequiredViewAsType(source, R.id.lnr_custom_layout, "field 'lnr_custom_layout'", LinearLayout.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.each_day_grid = Utils.findRequiredViewAsType(source, R.id.each_day_grid, "field 'each_day_grid'", GridView.class);
    target.lnr_layout_on_day = Utils.findRequiredViewAsType(source, R.id.lnr_layout_on_day, "field 'lnr_layout_on_day'", LinearLayout.class);
    target.spinner_day = Utils.findRequiredViewAsType(source, R.id.spinner_day, "field 'spinner_day'", Spinner.class);
    target.spinner_wk_day = Utils.findRequiredViewAsType(source, R.id.spinner_wk_day, "field 'spinner_wk_day'", Spinner.class);
    target.spinner_states_option = Utils.findRequiredViewAsType(source, R.id.spinner_states_option, "field 'spinner_states_option'", Spinner.class);
    target.lnr_layout_states_option = Utils.findRequiredViewAsType(source, R.id.lnr_layout_states_option, "field 'lnr_layout_states_option'", LinearLayout.class);
    target.et_terminate_date = Utils.findRequiredViewAsType(source, R.id.et_terminate_date, "field 'et_terminate_date'", TextView.class);
    target.et_terminate_time = Utils.findRequiredViewAsType(source, R.id.et_terminate_time, "field 'et_terminate_time'", TextView.class);
    target.lnr_layout_terminate = Utils.findRequiredViewAsType(source, R.id.lnr_layout_terminate, "field 'lnr_layout_terminate'", LinearLayout.class);
    target.lnr_layout_terminate_dateTime = Utils.findRequiredViewAsType(source, R.id.lnr_layout_terminate_dateTime, "field 'lnr_layout_terminate_dateTime'", LinearLayout.class);
    // The four lookups from here use ids without the terminate prefix: lnr_layout_values,
    // spinner_field_items, spinner_operators, spinner_values and et_field_value. TerminateFragment
    // binds these same ids in its own layout.
    target.lnr_layout_terminate_values = Utils.findRequiredViewAsType(source, R.id.lnr_layout_values, "field 'lnr_layout_terminate_values'", LinearLayout.class);
    target.spinner_terminate_field_items = Utils.findRequiredViewAsType(source, R.id.spinner_field_items, "field 'spinner_terminate_field_items'", Spinner.class);
    target.spinner_terminate_operators = Utils.findRequiredViewAsType(source, R.id.spinner_operators, "field 'spinner_terminate_operators'", Spinner.class);
    target.spinner_terminate_values = Utils.findRequiredViewAsType(source, R.id.spinner_values, "field 'spinner_terminate_values'", Spinner.class);
    target.et_terminate_field_value = Utils.findRequiredViewAsType(source, R.id.et_field_value, "field 'et_terminate_field_value'", EditText.class);
    // The radio buttons use Butter Knife's DebouncingOnClickListener, which drops a second click
    // that arrives before the first one has been handled. Both buttons call the same
    // target.onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.radio_time, "field 'radioTime' and method 'onClick'");
    target.radioTime = Utils.castView(view, R.id.radio_time, "field 'radioTime'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name radio_value matches the id, unlike radioTime just above, which is bound to
    // radio_time.
    view = Utils.findRequiredView(source, R.id.radio_value, "field 'radio_value' and method 'onClick'");
    target.radio_value = Utils.castView(view, R.id.radio_value, "field 'radio_value'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.text_time_from = Utils.findRequiredViewAsType(source, R.id.text_time_from, "field 'text_time_from'", TextView.class);
    target.lnr_layout_time_to = Utils.findRequiredViewAsType(source, R.id.lnr_layout_time_to, "field 'lnr_layout_time_to'", LinearLayout.class);
    // et_meeting_time is bound to the general id et_text, so the layout's et_text view must be a
    // TextView or the lookup throws.
    target.et_meeting_time = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_meeting_time'", TextView.class);
    target.et_time_to = Utils.findRequiredViewAsType(source, R.id.et_time_to, "field 'et_time_to'", TextView.class);
    // CardView comes from androidx.cardview, so that library must be on the classpath for this
    // binding to load.
    target.last_attendance_details_card = Utils.findRequiredViewAsType(source, R.id.last_attendance_details_card, "field 'last_attendance_details_card'", CardView.class);
    target.details_title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'details_title'", TextView.class);
    target.text_date_title = Utils.findRequiredViewAsType(source, R.id.text_date_title, "field 'text_date_title'", TextView.class);
  }

  /**
   * Empty: fields are not cleared and listeners are not removed, so the fragment keeps its view
   * references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
