/*
 * Binds the dialog's viewPager and titleHeading fields to views in the inflated layout, and clears
 * both again on unbind.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AreaMappingDialogFragment_ViewBinding implements Unbinder {
   private AreaMappingDialogFragment target;

   public AreaMappingDialogFragment_ViewBinding(AreaMappingDialogFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is missing or has another type, so the layout
      // must contain both views.
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.titleHeading = Utils.findRequiredViewAsType(source, R.id.titleHeading, "field 'titleHeading'", TextView.class);
   }

   @Override
   public void unbind() {
      AreaMappingDialogFragment target = this.target;
      // A second unbind does nothing, because target is cleared before the fields.
      if (target == null) return;
      this.target = null;

      target.viewPager = null;
      target.titleHeading = null;
   }
}
