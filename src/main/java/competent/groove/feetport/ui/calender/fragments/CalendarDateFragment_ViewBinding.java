/*
 * ButterKnife binding that finds R.id.calendarView in the inflated view and assigns it to the
 * fragment's calendarView. findRequiredViewAsType throws if the view is missing or has another
 * type.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import competent.groove.feetport.R;

public class CalendarDateFragment_ViewBinding implements Unbinder {
  public CalendarDateFragment_ViewBinding(CalendarDateFragment target, View source) {
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
  }

  /**
   * Does nothing, so the fragment keeps its calendarView reference after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
