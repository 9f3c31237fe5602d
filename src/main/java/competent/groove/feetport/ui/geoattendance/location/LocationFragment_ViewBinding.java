/*
 * Binds the map view, address text and floating button out of the inflated fragment layout, and
 * sends the button's clicks to LocationFragment.onClick; unbind clears them again.
 */
package competent.groove.feetport.ui.geoattendance.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View fabLocationView;
  /**
   * The required-view lookups fail with a message naming the field when an id is missing from the
   * layout.
   */
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.text_location_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_location_address'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_location, "field 'fab_location' and method 'onClick'");
    target.fab_location = Utils.castView(view, R.id.fab_location, "field 'fab_location'", FloatingActionButton.class);
    fabLocationView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not switch the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind returns early, because target is cleared on the first call.
    if (target == null) return;
    this.target = null;

    target.mMapView = null;
    target.text_location_address = null;
    target.fab_location = null;

    // The listener is removed from the kept button view so it no longer holds the fragment.
    fabLocationView.setOnClickListener(null);
    fabLocationView = null;
  }
}
