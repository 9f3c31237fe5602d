/*
 * Binds AreaMappingFragment's container, date, cancel and submit fields to the inflated layout,
 * and sends clicks on cancel, submit and select_date to onCLick. unbind clears those fields and
 * detaches the three click listeners. The click views are kept in fields only so that unbind can
 * remove their listeners.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AreaMappingFragment_ViewBinding implements Unbinder {
   private AreaMappingFragment target;

   private View viewCancel;

   private View viewSubmit;

   private View viewSelectDate;

   public AreaMappingFragment_ViewBinding(AreaMappingFragment target, View source) {
      this.target = target;
      target.lnr_checkbox_container = Utils.findRequiredViewAsType(source, R.id.lnr_checkbox_container, "field 'lnr_checkbox_container'", LinearLayout.class);
      target.et_date = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'et_date'", TextView.class);
      View view;
      // cancel is both a bound field and a click source, so it is looked up once and then cast
      // from that same view.
      view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCLick'");
      viewCancel = view;
      target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
      // double tap reaches onCLick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onCLick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onCLick'");
      viewSubmit = view;
      target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onCLick(p0);
         }
      });
      // select_date is only a click target; no field holds it.
      view = Utils.findRequiredView(source, R.id.select_date, "method 'onCLick'");
      viewSelectDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onCLick(p0);
         }
      });
   }

   @Override
   public void unbind() {
      AreaMappingFragment target = this.target;
      // Returns early when already unbound, because target is cleared before the fields and
      // listeners.
      if (target == null) return;
      this.target = null;

      target.lnr_checkbox_container = null;
      target.et_date = null;
      target.cancel = null;
      target.submit = null;

      viewCancel.setOnClickListener(null);
      viewCancel = null;
      viewSubmit.setOnClickListener(null);
      viewSubmit = null;
      viewSelectDate.setOnClickListener(null);
      viewSelectDate = null;
   }
}
