/*
 * Butterknife binding for BeatActionFragment. The constructor looks up each required view in the
 * inflated layout and assigns the fragment's view fields. It routes clicks on five rows (call,
 * SMS, WhatsApp, schedule task and start task) to the single fragment.onClick method, which must
 * tell them apart by the clicked view. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. After unbind, the fragment's fields are null
 * and clicks no longer reach the fragment.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class BeatActionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. The first unbind sets it to null, and that is how
   * a repeated unbind call is detected.
   */
  private BeatActionFragment target;

  /**
   * Private references to the clickable rows. They are held only so unbind can remove their
   * listeners, including the listeners on the two rows the fragment has no field for.
   */
  private View viewLayoutCall;

  private View viewLayoutSms;

  private View viewLayoutWhatsapp;

  private View viewLayoutScheduleTask;

  private View viewLayoutStartTask;
  /**
   * Each lookup throws if the id is absent from the layout or the view has the wrong type, and the
   * message names the quoted field. A layout that drops one of these ids fails here, during
   * binding, rather than later when the field is used.
   */
  public BeatActionFragment_ViewBinding(final BeatActionFragment fragment, View view) {
    target = fragment;
    fragment.bottomSheet = Utils.findRequiredView(view, R.id.bottom_sheet1, "field 'bottomSheet'");
    View view1 = Utils.findRequiredView(view, R.id.lnr_layout_call, "field 'layoutCall' and method 'onClick'");
    viewLayoutCall = view1;
    fragment.layoutCall = Utils.castView(view1, R.id.lnr_layout_call, "field 'layoutCall'", LinearLayout.class);
    // The debouncing listener filters rapid repeat clicks before forwarding. The fragment receives
    // the clicked view, not a row index.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.lnr_layout_sms, "field 'layoutSms' and method 'onClick'");
    viewLayoutSms = view1;
    fragment.layoutSms = Utils.castView(view1, R.id.lnr_layout_sms, "field 'layoutSms'", LinearLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // The three priority labels and the date, met, distance, bottom bar and callout views are
    // bound for display only and get no listener.
    fragment.textPriority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'textPriority1'", TextView.class);
    fragment.textPriority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'textPriority2'", TextView.class);
    fragment.textPriority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'textPriority3'", TextView.class);
    fragment.text_last_date = Utils.findRequiredViewAsType(view, R.id.text_last_date, "field 'text_last_date'", TextView.class);
    fragment.text_last_met = Utils.findRequiredViewAsType(view, R.id.text_last_met, "field 'text_last_met'", TextView.class);
    fragment.text_distance = Utils.findRequiredViewAsType(view, R.id.text_distance, "field 'text_distance'", TextView.class);
    fragment.lnr_bottom = Utils.findRequiredViewAsType(view, R.id.lnr_bottom, "field 'lnr_bottom'", LinearLayout.class);
    fragment.text_callout = Utils.findRequiredViewAsType(view, R.id.text_callout, "field 'text_callout'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp' and method 'onClick'");
    viewLayoutWhatsapp = view1;
    fragment.lnr_layout_whatsapp = Utils.castView(view1, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp'", LinearLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // The schedule and start rows are only wired for clicks; no fragment field keeps a reference to them.
    view1 = Utils.findRequiredView(view, R.id.lnr_layout_schedule_task, "method 'onClick'");
    viewLayoutScheduleTask = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.lnr_layout_start_task, "method 'onClick'");
    viewLayoutStartTask = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    BeatActionFragment target = this.target;
    // Unlike the BeatFragment binding, a second unbind returns quietly instead of throwing.
    if (target == null) return;
    this.target = null;

    target.bottomSheet = null;
    target.layoutCall = null;
    target.layoutSms = null;
    target.textPriority1 = null;
    target.textPriority2 = null;
    target.textPriority3 = null;
    target.text_last_date = null;
    target.text_last_met = null;
    target.text_distance = null;
    target.lnr_bottom = null;
    target.text_callout = null;
    target.lnr_layout_whatsapp = null;

    // Each listener captures the fragment. Removing it from the view stops the view from keeping
    // the fragment reachable, and stops late clicks from calling onClick on a fragment whose
    // fields are already null.
    viewLayoutCall.setOnClickListener(null);
    viewLayoutCall = null;
    viewLayoutSms.setOnClickListener(null);
    viewLayoutSms = null;
    viewLayoutWhatsapp.setOnClickListener(null);
    viewLayoutWhatsapp = null;
    viewLayoutScheduleTask.setOnClickListener(null);
    viewLayoutScheduleTask = null;
    viewLayoutStartTask.setOnClickListener(null);
    viewLayoutStartTask = null;
  }
}
