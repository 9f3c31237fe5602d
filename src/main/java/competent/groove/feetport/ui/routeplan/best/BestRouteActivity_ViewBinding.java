/*
 * Binds the best-route screen's layout to fields of a BestRouteActivity. The constructor looks up
 * each view by resource id inside the given source view, casts it to the field's type and stores
 * it on the target. The floating action button also gets a click listener that forwards to the
 * activity's onClick. Once construction ends, every listed field holds its view.
 */
package competent.groove.feetport.ui.routeplan.best;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class BestRouteActivity_ViewBinding implements Unbinder {
  public BestRouteActivity_ViewBinding(final BestRouteActivity target, View source) {
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class. The quoted text names the field in that error message.
    target.priority1 = Utils.findRequiredViewAsType(source, R.id.priority1, "field 'priority1'", TextView.class);
    target.priority2 = Utils.findRequiredViewAsType(source, R.id.priority2, "field 'priority2'", TextView.class);
    target.priority3 = Utils.findRequiredViewAsType(source, R.id.priority3, "field 'priority3'", TextView.class);
    // Some ids differ from their field names, such as start_btn for btn_start and relativeLayout
    // for top_distance_layout, so renaming an id in the layout must be matched here.
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'btn_start'", Button.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'btn_return'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.top_distance_layout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'top_distance_layout'", RelativeLayout.class);
    target.card_details = Utils.findRequiredViewAsType(source, R.id.card_details, "field 'card_details'", RelativeLayout.class);
    // The button is fetched as a plain View first so the listener can be attached to it. Its
    // description names both the field and the onClick method for the error message.
    View view1 = Utils.findRequiredView(source, R.id.fab_chat_head, "field 'fab_chat_head' and method 'onClick'");
    target.fab_chat_head = Utils.castView(view1, R.id.fab_chat_head, "field 'fab_chat_head'", FloatingActionButton.class);
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released, so a fast double tap reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ic_action = Utils.findRequiredViewAsType(source, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    target.progress_indicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progress_indicator'", ProgressBar.class);
    target.text_duration_item = Utils.findRequiredViewAsType(source, R.id.text_duration_item, "field 'text_duration_item'", TextView.class);
    target.text_time_item = Utils.findRequiredViewAsType(source, R.id.text_time_item, "field 'text_time_item'", TextView.class);
    target.text_distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
    target.text_duration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'text_duration'", TextView.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.edit_time_layout = Utils.findRequiredViewAsType(source, R.id.edit_time_layout, "field 'edit_time_layout'", LinearLayout.class);
    target.layout_view_task = Utils.findRequiredViewAsType(source, R.id.layout_view_task, "field 'layout_view_task'", LinearLayout.class);
  }

  /**
   * Does nothing: the fields keep their views and the listener stays attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
