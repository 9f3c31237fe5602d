/*
 * Binds the device driver screen's layout into a DeviceDriversActivity: the toolbar, twelve
 * clickable rows and twelve icon views. All twelve rows forward to the activity's onClick(View).
 * ButterKnife.bind in onCreate reaches this constructor, so setContentView must already have
 * inflated a layout containing every id here. Each lookup is required, so a missing id or a wrong
 * view type throws and leaves the later fields unassigned. The rows bound here are the same twelve
 * ids listed in the activity's @OnClick annotation. A new row needs an entry in both places and a
 * case in onClick's switch.
 */
package competent.groove.feetport.ui.settings.downloadDrivers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class DeviceDriversActivity_ViewBinding implements Unbinder {
  /**
   * source is the root view searched, and target is the activity whose fields are written
   * directly.
   */
  public DeviceDriversActivity_ViewBinding(final DeviceDriversActivity target, View source) {
    View view;
    // The toolbar gets no listener; onCreate passes it to setSupportActionBar after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and onClick, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.lnr_startek_rd_services, "field 'lnr_startek_rd_services' and method 'onClick'");
    target.lnr_startek_rd_services = Utils.castView(view, R.id.lnr_startek_rd_services, "field 'lnr_startek_rd_services'", LinearLayout.class);
    // Each row's listener is a DebouncingOnClickListener. A second tap arriving before the main
    // thread re-enables clicks is dropped instead of starting a second install check or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve rows call the same method with the clicked view, and onClick tells them apart
        // with view.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_mantra_client, "field 'lnr_mantra_client' and method 'onClick'");
    target.lnr_mantra_client = Utils.castView(view, R.id.lnr_mantra_client, "field 'lnr_mantra_client'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_mantra_rd_service, "field 'lnr_mantra_rd_service' and method 'onClick'");
    target.lnr_mantra_rd_service = Utils.castView(view, R.id.lnr_mantra_rd_service, "field 'lnr_mantra_rd_service'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_secugen_rd_service, "field 'lnr_secugen_rd_service' and method 'onClick'");
    target.lnr_secugen_rd_service = Utils.castView(view, R.id.lnr_secugen_rd_service, "field 'lnr_secugen_rd_service'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lnr_morpho_rd_service is wired like the other rows, but onClick only shows a string resource
    // for it and checks no installed package.
    view = Utils.findRequiredView(source, R.id.lnr_morpho_rd_service, "field 'lnr_morpho_rd_service' and method 'onClick'");
    target.lnr_morpho_rd_service = Utils.castView(view, R.id.lnr_morpho_rd_service, "field 'lnr_morpho_rd_service'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_precision_rd_service, "field 'lnr_precision_rd_service' and method 'onClick'");
    target.lnr_precision_rd_service = Utils.castView(view, R.id.lnr_precision_rd_service, "field 'lnr_precision_rd_service'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the rows are device choice entries, which save a driver code through the
    // presenter instead of opening a service.
    view = Utils.findRequiredView(source, R.id.lnr_startek, "field 'lnr_startek' and method 'onClick'");
    target.lnr_startek = Utils.castView(view, R.id.lnr_startek, "field 'lnr_startek'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_mantra_mgt, "field 'lnr_mantra_mgt' and method 'onClick'");
    target.lnr_mantra_mgt = Utils.castView(view, R.id.lnr_mantra_mgt, "field 'lnr_mantra_mgt'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_mantra_rd, "field 'lnr_mantra_rd' and method 'onClick'");
    target.lnr_mantra_rd = Utils.castView(view, R.id.lnr_mantra_rd, "field 'lnr_mantra_rd'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_secugen, "field 'lnr_secugen' and method 'onClick'");
    target.lnr_secugen = Utils.castView(view, R.id.lnr_secugen, "field 'lnr_secugen'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_morpho, "field 'lnr_morpho' and method 'onClick'");
    target.lnr_morpho = Utils.castView(view, R.id.lnr_morpho, "field 'lnr_morpho'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_precision, "field 'lnr_precision' and method 'onClick'");
    target.lnr_precision = Utils.castView(view, R.id.lnr_precision, "field 'lnr_precision'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These icons get no listener. ic_startek, ic_mantra_client, ic_mantra_rd, ic_secugen and
    // ic_percision are turned green by onResume when their package is installed.
    target.ic_startek = Utils.findRequiredViewAsType(source, R.id.ic_startek, "field 'ic_startek'", MaterialIconView.class);
    target.ic_mantra_client = Utils.findRequiredViewAsType(source, R.id.ic_mantra_client, "field 'ic_mantra_client'", MaterialIconView.class);
    target.ic_mantra_rd = Utils.findRequiredViewAsType(source, R.id.ic_mantra_rd, "field 'ic_mantra_rd'", MaterialIconView.class);
    target.ic_secugen = Utils.findRequiredViewAsType(source, R.id.ic_secugen, "field 'ic_secugen'", MaterialIconView.class);
    target.ic_morpho = Utils.findRequiredViewAsType(source, R.id.ic_morpho, "field 'ic_morpho'", MaterialIconView.class);
    // The field is spelled ic_percision while the layout id is ic_precision, so a rename must keep
    // this pairing.
    target.ic_percision = Utils.findRequiredViewAsType(source, R.id.ic_precision, "field 'ic_percision'", MaterialIconView.class);
    // ic_startek_device, ic_mantra_device, ic_mantra_device1 and ic_secugen_device are the markers
    // shown or hidden for the saved driver code.
    target.ic_startek_device = Utils.findRequiredViewAsType(source, R.id.ic_startek_device, "field 'ic_startek_device'", MaterialIconView.class);
    target.ic_mantra_device = Utils.findRequiredViewAsType(source, R.id.ic_mantra_device, "field 'ic_mantra_device'", MaterialIconView.class);
    target.ic_mantra_device1 = Utils.findRequiredViewAsType(source, R.id.ic_mantra_device1, "field 'ic_mantra_device1'", MaterialIconView.class);
    target.ic_secugen_device = Utils.findRequiredViewAsType(source, R.id.ic_secugen_device, "field 'ic_secugen_device'", MaterialIconView.class);
    target.ic_morpho_device = Utils.findRequiredViewAsType(source, R.id.ic_morpho_device, "field 'ic_morpho_device'", MaterialIconView.class);
    target.ic_precision_device = Utils.findRequiredViewAsType(source, R.id.ic_precision_device, "field 'ic_precision_device'", MaterialIconView.class);
  }

  /**
   * Nothing is released; fields and listeners stay set after unbind.
   */
  public void unbind() {
  }
}
