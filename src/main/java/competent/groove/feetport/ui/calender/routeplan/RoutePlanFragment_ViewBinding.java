/*
 * Fills RoutePlanFragment's eight view fields from its root view by id, casting each to its field
 * type, and keeps the fragment so unbind can release them later.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;

import competent.groove.feetport.R;

public class RoutePlanFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; set to null there to mark the binding as released.
   */
  private RoutePlanFragment target;

  public RoutePlanFragment_ViewBinding(RoutePlanFragment target, View source) {
    this.target = target;
    // A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.day_date_picker = Utils.findRequiredViewAsType(source, R.id.day_date_picker, "field 'day_date_picker'", DayScrollDatePicker.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", HorizontalPicker.class);
    target.fab_icon = Utils.findRequiredViewAsType(source, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    // Field and id names differ here and for the subtitle below: lnr_empty_wrapper comes from
    // lnr_wrapper_empty_screens, text_empty_subtitle from text_empty_sub_title.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  /**
   * Clears every bound field so the destroyed views can be collected.
   */
  @Override
  public void unbind() {
    RoutePlanFragment target = this.target;
    // A second unbind finds target already null and returns, so releasing twice does nothing.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.day_date_picker = null;
    target.datePicker = null;
    target.fab_icon = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
  }
}
