package competent.groove.feetport.ui.calender;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

public class AttendanceDetailFragment_ViewBinding implements Unbinder {
  private AttendanceDetailFragment target;

  /**
   * The fields are read from the view passed in, so all three ids must exist in the layout
   * inflated in onCreateView.
   */
  public AttendanceDetailFragment_ViewBinding(AttendanceDetailFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.layout_area = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layout_area'", LinearLayout.class);
    target.layout_attendance = Utils.findRequiredViewAsType(source, R.id.layout_attendance, "field 'layout_attendance'", LinearLayout.class);
  }

  /**
   * Clears the three fields on the target.
   */
  @Override
  public void unbind() {
    AttendanceDetailFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mMapView = null;
    target.layout_area = null;
    target.layout_attendance = null;
  }
}
