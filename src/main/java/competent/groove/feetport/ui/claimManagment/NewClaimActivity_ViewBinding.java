/*
 * Looks up the new-claim screen's views under a given root view and stores them in fields of
 * NewClaimActivity, then attaches a click handler to each of five floating action buttons. Every
 * lookup is a required one, so if the layout lacks one of these ids, or the view found has another
 * type, binding fails at construction rather than leaving a null field. All five buttons forward
 * to the same target.onClick(v), so the activity has to tell them apart by the id of the clicked
 * view.
 */
package competent.groove.feetport.ui.claimManagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import competent.groove.feetport.R;

public class NewClaimActivity_ViewBinding implements Unbinder {
  public NewClaimActivity_ViewBinding(final NewClaimActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    View view;
    // Each button is looked up once as a plain View so that the same reference can be cast for the
    // field and also receive the listener; the description string names both the field and the
    // method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.fab_travel_claims, "field 'fab_travel_claims' and method 'onClick'");
    target.fab_travel_claims = Utils.castView(view, R.id.fab_travel_claims, "field 'fab_travel_claims'", FloatingActionButton.class);
    // The debouncing listener collapses rapid repeated taps into a single doClick call, so a
    // double tap does not start the same claim flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fuel, stay, food and other claim buttons below repeat the travel pattern exactly, each
    // ending in the shared onClick.
    view = Utils.findRequiredView(source, R.id.fab_fuel_claims, "field 'fab_fuel_claims' and method 'onClick'");
    target.fab_fuel_claims = Utils.castView(view, R.id.fab_fuel_claims, "field 'fab_fuel_claims'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_stay_claims, "field 'fab_stay_claims' and method 'onClick'");
    target.fab_stay_claims = Utils.castView(view, R.id.fab_stay_claims, "field 'fab_stay_claims'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_food_claims, "field 'fab_food_claims' and method 'onClick'");
    target.fab_food_claims = Utils.castView(view, R.id.fab_food_claims, "field 'fab_food_claims'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_other_claims, "field 'fab_other_claims' and method 'onClick'");
    target.fab_other_claims = Utils.castView(view, R.id.fab_other_claims, "field 'fab_other_claims'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is cleared here, so after unbind the activity's fields and the buttons' listeners stay
   * in place.
   */
  @Override
  public void unbind() {
  }
}
