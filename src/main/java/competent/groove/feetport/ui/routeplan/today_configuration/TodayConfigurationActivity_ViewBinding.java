/*
 * Connects TodayConfigurationActivity's view fields and row clicks to the views under a given
 * root. The constructor looks up each id and casts it to the field's type. It fails with an
 * exception naming the field when a view is missing or of another type, so binding stops at the
 * first such field. The three row layouts get click listeners that all call the activity's single
 * onClick, which tells them apart by view id.
 */
package competent.groove.feetport.ui.routeplan.today_configuration;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class TodayConfigurationActivity_ViewBinding implements Unbinder {
  public TodayConfigurationActivity_ViewBinding(final TodayConfigurationActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.today_radiogroup = Utils.findRequiredViewAsType(source, R.id.today_radiogroup, "field 'today_radiogroup'", RadioGroup.class);
    target.today_auto = Utils.findRequiredViewAsType(source, R.id.today_auto, "field 'today_auto'", RadioButton.class);
    target.today_ask_everytime = Utils.findRequiredViewAsType(source, R.id.today_ask_everytime, "field 'today_ask_everytime'", RadioButton.class);
    target.toggle_btn_today = Utils.findRequiredViewAsType(source, R.id.toggle_btn_today, "field 'toggle_btn_today'", SwitchCompat.class);
    target.text_average_speed = Utils.findRequiredViewAsType(source, R.id.text_average_speed, "field 'text_average_speed'", TextView.class);
    target.text_average_time = Utils.findRequiredViewAsType(source, R.id.text_average_time, "field 'text_average_time'", TextView.class);
    target.text_tranport_mode = Utils.findRequiredViewAsType(source, R.id.text_tranport_mode, "field 'text_tranport_mode'", TextView.class);
    target.ic_transport = Utils.findRequiredViewAsType(source, R.id.ic_transport, "field 'ic_transport'", MaterialIconView.class);
    target.ic_day = Utils.findRequiredViewAsType(source, R.id.ic_day, "field 'ic_day'", MaterialIconView.class);
    target.ic_speed = Utils.findRequiredViewAsType(source, R.id.ic_speed, "field 'ic_speed'", MaterialIconView.class);
    target.ic_time = Utils.findRequiredViewAsType(source, R.id.ic_time, "field 'ic_time'", MaterialIconView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_mode, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_speed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_average_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
