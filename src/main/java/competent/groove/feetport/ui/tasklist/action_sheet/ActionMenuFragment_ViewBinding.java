package competent.groove.feetport.ui.tasklist.action_sheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Binds the fragment's views. Each clickable row is first taken as a plain View, stored typed in
 * its field, then given a listener that passes the clicked view to onClick, which switches on its
 * id.
 */
public class ActionMenuFragment_ViewBinding implements Unbinder {
  public ActionMenuFragment_ViewBinding(ActionMenuFragment target, View source) {
    // Kept as a plain View. BottomSheetBehavior.from only needs a View.
    target.bottomSheet = c.b(source, R.id.bottom_sheet1, "field 'bottomSheet'");
    target.textState = c.c(source, R.id.text_state, "field 'textState'", TextView.class);
    target.textAssignTime = c.c(source, R.id.text_assign_time, "field 'textAssignTime'", TextView.class);
    target.textPriority1 = c.c(source, R.id.text_priority1, "field 'textPriority1'", TextView.class);
    target.textPriority2 = c.c(source, R.id.text_priority2, "field 'textPriority2'", TextView.class);
    target.textPriority3 = c.c(source, R.id.text_priority3, "field 'textPriority3'", TextView.class);
    View view;
    // The same instance is both the field and the click source, so onClick receives the row itself
    // and its id matches the case labels.
    view = c.b(source, R.id.lnr_layout_today, "field 'layoutToday' and method 'onClick'");
    target.layoutToday = c.a(view, R.id.lnr_layout_today, "field 'layoutToday'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c.b(source, R.id.lnr_layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = c.a(view, R.id.lnr_layout_address, "field 'layoutAddress'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c.b(source, R.id.lnr_layout_sms, "field 'layoutSms' and method 'onClick'");
    target.layoutSms = c.a(view, R.id.lnr_layout_sms, "field 'layoutSms'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c.b(source, R.id.lnr_layout_call, "field 'layoutCall' and method 'onClick'");
    target.layoutCall = c.a(view, R.id.lnr_layout_call, "field 'layoutCall'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c.b(source, R.id.lnr_layout_hold, "field 'layoutHold' and method 'onClick'");
    target.layoutHold = c.a(view, R.id.lnr_layout_hold, "field 'layoutHold'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    // These text views receive no click listener.
    target.textQueue = c.c(source, R.id.text_queue, "field 'textQueue'", TextView.class);
    target.hold_text = c.c(source, R.id.hold_text, "field 'hold_text'", TextView.class);
    view = c.b(source, R.id.lnr_layout_comments, "field 'lnr_layout_comments' and method 'onClick'");
    target.lnr_layout_comments = c.a(view, R.id.lnr_layout_comments, "field 'lnr_layout_comments'", LinearLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_header = c.c(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.ic_icon = c.c(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
    target.text_taskid = c.c(source, R.id.text_taskid, "field 'text_taskid'", TextView.class);
  }

  @Override
  public void a() {
  }
}
