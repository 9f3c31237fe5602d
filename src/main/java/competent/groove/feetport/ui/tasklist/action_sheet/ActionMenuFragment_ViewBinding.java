/*
 * A ButterKnife binding for ActionMenuFragment. The constructor finds each view in the inflated
 * layout, stores it in the fragment's fields, and wires six tappable rows to the fragment's single
 * onClick, which tells them apart by view id. The binder keeps its own references to those six
 * rows so unbind can detach their listeners, and unbind then clears every field it set. One
 * binding serves one target, and a second unbind throws.
 */
package competent.groove.feetport.ui.tasklist.action_sheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActionMenuFragment_ViewBinding implements Unbinder {
  private ActionMenuFragment target;

  private View viewToday;

  private View viewAddress;

  private View viewSms;

  private View viewCall;

  private View viewHold;

  private View viewComments;

  /**
   * Lookups run in order. Each throws if its id is missing or, for typed lookups, if the view has
   * a different class, so a failure leaves the later fields unset.
   */
  public ActionMenuFragment_ViewBinding(ActionMenuFragment target, View source) {
    this.target = target;
    // The bottom sheet needs no cast, because the fragment only passes it to
    // BottomSheetBehavior.from and changes its visibility.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet1, "field 'bottomSheet'");
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.textAssignTime = Utils.findRequiredViewAsType(source, R.id.text_assign_time, "field 'textAssignTime'", TextView.class);
    target.textPriority1 = Utils.findRequiredViewAsType(source, R.id.text_priority1, "field 'textPriority1'", TextView.class);
    target.textPriority2 = Utils.findRequiredViewAsType(source, R.id.text_priority2, "field 'textPriority2'", TextView.class);
    target.textPriority3 = Utils.findRequiredViewAsType(source, R.id.text_priority3, "field 'textPriority3'", TextView.class);
    View view;
    // Each clickable row is found once, cast into the fragment's field, kept in a private field
    // for unbind, and then given a listener. The description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.lnr_layout_today, "field 'layoutToday' and method 'onClick'");
    target.layoutToday = Utils.castView(view, R.id.lnr_layout_today, "field 'layoutToday'", LinearLayout.class);
    viewToday = view;
    // DebouncingOnClickListener ignores further taps that arrive before the first has been
    // handled, so a quick double tap on a row does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.lnr_layout_address, "field 'layoutAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_layout_sms, "field 'layoutSms' and method 'onClick'");
    target.layoutSms = Utils.castView(view, R.id.lnr_layout_sms, "field 'layoutSms'", LinearLayout.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_layout_call, "field 'layoutCall' and method 'onClick'");
    target.layoutCall = Utils.castView(view, R.id.lnr_layout_call, "field 'layoutCall'", LinearLayout.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_layout_hold, "field 'layoutHold' and method 'onClick'");
    target.layoutHold = Utils.castView(view, R.id.lnr_layout_hold, "field 'layoutHold'", LinearLayout.class);
    viewHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two text views are plain fields with no click handling.
    target.textQueue = Utils.findRequiredViewAsType(source, R.id.text_queue, "field 'textQueue'", TextView.class);
    target.hold_text = Utils.findRequiredViewAsType(source, R.id.hold_text, "field 'hold_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnr_layout_comments, "field 'lnr_layout_comments' and method 'onClick'");
    target.lnr_layout_comments = Utils.castView(view, R.id.lnr_layout_comments, "field 'lnr_layout_comments'", LinearLayout.class);
    viewComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
    target.text_taskid = Utils.findRequiredViewAsType(source, R.id.text_taskid, "field 'text_taskid'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionMenuFragment target = this.target;
    // A second unbind fails fast with IllegalStateException rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment does not keep views from a destroyed layout.
    target.bottomSheet = null;
    target.textState = null;
    target.textAssignTime = null;
    target.textPriority1 = null;
    target.textPriority2 = null;
    target.textPriority3 = null;
    target.layoutToday = null;
    target.layoutAddress = null;
    target.layoutSms = null;
    target.layoutCall = null;
    target.layoutHold = null;
    target.textQueue = null;
    target.hold_text = null;
    target.lnr_layout_comments = null;
    target.layout_header = null;
    target.ic_icon = null;
    target.text_taskid = null;

    // The anonymous listeners capture the target, so they are removed from the stored rows to
    // break that link.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewHold.setOnClickListener(null);
    viewHold = null;
    viewComments.setOnClickListener(null);
    viewComments = null;
  }
}
