/*
 * Binds views in the location fragment's layout to its fields by id. It looks up the map view, the
 * address and title texts, and the planned-address panel, and casts each to its declared type. It
 * sends clicks on btn_m_here and fab_location to the fragment's single onClick. All of this
 * happens in the constructor, so the fields are ready as soon as the binding is created.
 */
package competent.groove.feetport.ui.dynamicform.m_here_location_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

public class IamHereLocationFragment_ViewBinding implements Unbinder {
  public IamHereLocationFragment_ViewBinding(final IamHereLocationFragment target, View source) {
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // from source, so every id listed here must exist in the inflated layout.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.text_location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'text_location_address'", TextView.class);
    View view;
    // The description string is used only in the error message for a missing view; it names both
    // the field and onClick because this view serves both.
    view = Utils.findRequiredView(source, R.id.btn_m_here, "field 'btn_m_here' and method 'onClick'");
    target.btn_m_here = Utils.castView(view, R.id.btn_m_here, "field 'btn_m_here'", Button.class);
    // DebouncingOnClickListener drops clicks that arrive before its pending reset has run, which
    // limits rapid repeat taps. Both buttons call the same onClick, so it must tell them apart,
    // for example by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_location, "field 'fab_location' and method 'onClick'");
    target.fab_location = Utils.castView(view, R.id.fab_location, "field 'fab_location'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_planned = Utils.findRequiredViewAsType(source, R.id.layout_planned, "field 'layout_planned'", LinearLayout.class);
    target.text_planned_address_title = Utils.findRequiredViewAsType(source, R.id.text_planned_address_title, "field 'text_planned_address_title'", TextView.class);
    target.text_geofence_state = Utils.findRequiredViewAsType(source, R.id.text_geofence_state, "field 'text_geofence_state'", TextView.class);
    target.text_planned_address = Utils.findRequiredViewAsType(source, R.id.text_planned_address, "field 'text_planned_address'", TextView.class);
    target.text_current_address_title = Utils.findRequiredViewAsType(source, R.id.text_current_address_title, "field 'text_current_address_title'", TextView.class);
    target.text_distance_title = Utils.findRequiredViewAsType(source, R.id.text_distance_title, "field 'text_distance_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
