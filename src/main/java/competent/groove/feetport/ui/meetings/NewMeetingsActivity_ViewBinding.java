/*
 * Connects a NewMeetingsActivity to its inflated layout: the constructor finds each widget by
 * resource id in the source view, casts it to the field's type and stores it on the target. Seven
 * widgets (the date, both time fields, the save button, the attachment, the contact tag and the
 * action icon) also get a click listener. Each of those listeners forwards to the activity's
 * single onClick(View), passing the clicked view. Every lookup is required, so a layout missing
 * any of these ids makes the constructor throw instead of leaving a field null.
 */
package competent.groove.feetport.ui.meetings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tiper.MaterialSpinner;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class NewMeetingsActivity_ViewBinding implements Unbinder {
  public NewMeetingsActivity_ViewBinding(final NewMeetingsActivity target, View source) {
    // Reused holder for views that need both a field and a listener, so the same found view is
    // cast and then wired without a second lookup.
    View view;
    // The quoted text names the field in the exception message that Butter Knife raises when the
    // id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activities_spinner = Utils.findRequiredViewAsType(source, R.id.activities_spinner, "field 'activities_spinner'", MaterialSpinner.class);
    target.territory_spinner = Utils.findRequiredViewAsType(source, R.id.territory_spinner, "field 'territory_spinner'", Spinner.class);
    target.et_text_title = Utils.findRequiredViewAsType(source, R.id.et_text_title, "field 'et_text_title'", EditText.class);
    target.stages_group = Utils.findRequiredViewAsType(source, R.id.stages_group, "field 'stages_group'", RadioGroup.class);
    // For clickable views, the lookup and cast are split: findRequiredView returns a plain View
    // for the listener, and castView narrows it for the field.
    view = Utils.findRequiredView(source, R.id.et_once_date, "field 'et_once_date' and method 'onClick'");
    target.et_once_date = Utils.castView(view, R.id.et_once_date, "field 'et_once_date'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = Utils.castView(view, R.id.et_time, "field 'et_time'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time_to, "field 'et_time_to' and method 'onClick'");
    target.et_time_to = Utils.castView(view, R.id.et_time_to, "field 'et_time_to'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_activity = Utils.findRequiredViewAsType(source, R.id.text_activity, "field 'text_activity'", TextView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", EditText.class);
    target.ch_confirmation = Utils.findRequiredViewAsType(source, R.id.ch_confirmation, "field 'ch_confirmation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.attachment, "field 'attachment' and method 'onClick'");
    // The attachment and contact tag are edit texts used as click targets; their taps go through
    // the same shared onClick as the buttons.
    target.attachment = Utils.castView(view, R.id.attachment, "field 'attachment'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_contact, "field 'tag_contact' and method 'onClick'");
    target.tag_contact = Utils.castView(view, R.id.tag_contact, "field 'tag_contact'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.conference = Utils.findRequiredViewAsType(source, R.id.conference, "field 'conference'", EditText.class);
    target.rg_meetingType = Utils.findRequiredViewAsType(source, R.id.rg_meetingType, "field 'rg_meetingType'", RadioGroup.class);
    target.lnrLocation = Utils.findRequiredViewAsType(source, R.id.lnrLocation, "field 'lnrLocation'", LinearLayout.class);
    target.lnrVideoConference = Utils.findRequiredViewAsType(source, R.id.lnrVideoConference, "field 'lnrVideoConference'", LinearLayout.class);
    // ic_action is the last view wired, so once the constructor returns, every field named above
    // is non-null.
    view = Utils.findRequiredView(source, R.id.ic_action, "field 'ic_action' and method 'onClick'");
    target.ic_action = Utils.castView(view, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here; the fields and listeners set in the constructor stay attached after
   * unbind is called.
   */
  @Override
  public void unbind() {
  }
}
