/*
 * Ties a LocationError to its inflated layout. It stores the toolbar and the six status icon views
 * in the activity's fields, and sends taps on six row layouts to the single onClick handler, which
 * tells them apart by view id. When an id is missing from the layout, the lookup throws an
 * exception that names the field or method. A layout change that drops one of these ids therefore
 * breaks binding when the screen opens.
 */
package competent.groove.feetport.ui.customErrorHandling;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class LocationError_ViewBinding implements Unbinder {

    public LocationError_ViewBinding(final LocationError target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each icon is found by id and type-checked as a MaterialIconView. A view of another type
        // makes the lookup throw instead of handing back the wrong object.
        target.ic_battery_optimisation = Utils.findRequiredViewAsType(source, R.id.ic_battery_optimisation, "field 'ic_battery_optimisation'", MaterialIconView.class);
        target.ic_internet = Utils.findRequiredViewAsType(source, R.id.ic_internet, "field 'ic_internet'", MaterialIconView.class);
        target.ic_location = Utils.findRequiredViewAsType(source, R.id.ic_location, "field 'ic_location'", MaterialIconView.class);
        target.ic_airplane = Utils.findRequiredViewAsType(source, R.id.ic_airplane, "field 'ic_airplane'", MaterialIconView.class);
        target.ic_hotspot = Utils.findRequiredViewAsType(source, R.id.ic_hotspot, "field 'ic_hotspot'", MaterialIconView.class);
        // The battery-saver icon is bound like the others, so its id must exist in the layout.
        target.ic_battery_saver = Utils.findRequiredViewAsType(source, R.id.ic_battery_saver, "field 'ic_battery_saver'", MaterialIconView.class);

        // Each row gets its own debouncing listener, so a quick double tap opens its settings
        // screen only once. Every listener forwards the clicked view to the same onClick, so the
        // row's id decides what opens.
        Utils.findRequiredView(source, R.id.layout_battery_optimisation, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        Utils.findRequiredView(source, R.id.layout_hotspot, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        Utils.findRequiredView(source, R.id.layout_airplane_mode, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        Utils.findRequiredView(source, R.id.layout_location, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        // The internet row reaches the same data-usage launch as the mobile-data button on the
        // connectivity screen.
        Utils.findRequiredView(source, R.id.layout_internet, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });

        // This row leads through onClick to BatterySaverHelper rather than to a platform settings
        // action.
        Utils.findRequiredView(source, R.id.layout_battery_saver_settings, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
