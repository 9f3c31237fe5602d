/*
 * Looks up the three views named by the activity's @BindView fields and stores them on the
 * activity. ButterKnife's findRequiredViewAsType fails if any view is missing or of the wrong
 * type. unbind releases nothing.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

public class ShowLocationTrackingPointsActivity_ViewBinding implements Unbinder {
  public ShowLocationTrackingPointsActivity_ViewBinding(ShowLocationTrackingPointsActivity target,
      View source) {
    // Each lookup searches source, which is expected to be the activity's content view, by layout
    // id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.locationToolbar = Utils.findRequiredViewAsType(source, R.id.locationToolbar, "field 'locationToolbar'", Toolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
