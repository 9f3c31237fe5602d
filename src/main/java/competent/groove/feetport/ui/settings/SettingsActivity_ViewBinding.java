/*
 * Connects the settings screen's inflated layout to a SettingsActivity. Each required view is
 * looked up by id in source, cast, and stored in a field of the target. Seven clickable rows get
 * listeners that all forward to the single target.onClick(View), so the activity must tell the
 * rows apart by the clicked view's id. The constructor has to run after the layout holding these
 * ids is inflated, because every lookup is required and fails on a missing id or on a view of
 * another type. unbind releases nothing.
 */
package competent.groove.feetport.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * source is the root searched for each id. Fields are written in the order below, so if one
   * lookup throws, every field after it stays unset.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message. The description names both the field and onClick, so the failure points at the
    // binding that needed the view.
    view = Utils.findRequiredView(source, R.id.lnr_wrapper_security, "field 'lnr_security' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before storing it. The same view
    // object then receives the click listener.
    target.lnr_security = Utils.castView(view, R.id.lnr_wrapper_security, "field 'lnr_security'", LinearLayout.class);
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread. A fast double tap on any bound row therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so onClick can switch on v.getId().
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step with findRequiredViewAsType and get no
    // listener.
    target.text_security_enable = Utils.findRequiredViewAsType(source, R.id.text_security_enable, "field 'text_security_enable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.lnr_biometric_devices, "field 'lnr_biometric_devices' and method 'onClick'");
    target.lnr_biometric_devices = Utils.castView(view, R.id.lnr_biometric_devices, "field 'lnr_biometric_devices'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bio_device_name = Utils.findRequiredViewAsType(source, R.id.bio_device_name, "field 'bio_device_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_today, "field 'layout_today' and method 'onClick'");
    target.layout_today = Utils.castView(view, R.id.layout_today, "field 'layout_today'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report_bug, "field 'layout_report_bug' and method 'onClick'");
    target.layout_report_bug = Utils.castView(view, R.id.layout_report_bug, "field 'layout_report_bug'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_activities = Utils.findRequiredViewAsType(source, R.id.layout_activities, "field 'layout_activities'", LinearLayout.class);
    // toggle_btn and toggle_btn_enable_support are bound as SwitchCompat, and no listener is
    // attached to either here.
    target.toggle_btn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggle_btn'", SwitchCompat.class);
    target.layout_wrapper_kiosk = Utils.findRequiredViewAsType(source, R.id.layout_wrapper_kiosk, "field 'layout_wrapper_kiosk'", LinearLayout.class);
    target.text_language_name = Utils.findRequiredViewAsType(source, R.id.text_language_name, "field 'text_language_name'", TextView.class);
    target.ic_today = Utils.findRequiredViewAsType(source, R.id.ic_today, "field 'ic_today'", MaterialIconView.class);
    target.ic_security = Utils.findRequiredViewAsType(source, R.id.ic_security, "field 'ic_security'", MaterialIconView.class);
    target.ic_language = Utils.findRequiredViewAsType(source, R.id.ic_language, "field 'ic_language'", MaterialIconView.class);
    target.ic_kiosk_settings = Utils.findRequiredViewAsType(source, R.id.ic_kiosk_settings, "field 'ic_kiosk_settings'", MaterialIconView.class);
    target.ic_timezone = Utils.findRequiredViewAsType(source, R.id.ic_timezone, "field 'ic_timezone'", MaterialIconView.class);
    target.ic_activities = Utils.findRequiredViewAsType(source, R.id.ic_activities, "field 'ic_activities'", MaterialIconView.class);
    target.ic_report_issue = Utils.findRequiredViewAsType(source, R.id.ic_report_issue, "field 'ic_report_issue'", MaterialIconView.class);
    target.timezone_text = Utils.findRequiredViewAsType(source, R.id.timezone_text, "field 'timezone_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timezone_layout, "field 'timezone_layout' and method 'onClick'");
    target.timezone_layout = Utils.castView(view, R.id.timezone_layout, "field 'timezone_layout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toggle_btn_enable_support = Utils.findRequiredViewAsType(source, R.id.toggle_btn_enable_support, "field 'toggle_btn_enable_support'", SwitchCompat.class);
    target.layout_enable_support = Utils.findRequiredViewAsType(source, R.id.layout_enable_support, "field 'layout_enable_support'", LinearLayout.class);
    target.ic_enable_support = Utils.findRequiredViewAsType(source, R.id.ic_enable_support, "field 'ic_enable_support'", MaterialIconView.class);
    target.text_support_title = Utils.findRequiredViewAsType(source, R.id.text_support_title, "field 'text_support_title'", TextView.class);
    target.txtActivityDescription = Utils.findRequiredViewAsType(source, R.id.txtActivityDescription, "field 'txtActivityDescription'", TextView.class);
    // layout_language and layout_kiosk_settings only get a click listener and have no field on the
    // activity. They reach the activity only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_kiosk_settings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty body: the target's fields and the row listeners stay in place after unbind.
   */
  public void unbind() {
  }
}
