/*
 * Butterknife binding for BeatFragment. The constructor looks up every required view in the
 * fragment's inflated layout and assigns it to the matching fragment field. These cover the list
 * and its progress bar, the map view, the selected item's detail card and the empty-state
 * placeholder. No listeners are attached, so unbind only has fields to clear. A second unbind
 * throws, so the binding is meant to be released exactly once.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class BeatFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same fragment's fields; it is null after unbind.
   */
  private BeatFragment target;

  /**
   * Lookups run in order, and the first missing id or mismatched type throws with the quoted field
   * name. Fields assigned before that point stay set and those after it are left untouched.
   */
  public BeatFragment_ViewBinding(BeatFragment fragment, View view) {
    this.target = fragment;
    fragment.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    fragment.item_progress_bar = Utils.findRequiredViewAsType(view, R.id.item_progress_bar, "field 'item_progress_bar'", ProgressBar.class);
    // Several fields differ from their layout ids. mMapView comes from googleMapView, view_divider
    // from view, cardview from cardview1, lnr_empty_wrapper from lnr_wrapper_empty_screens, and
    // text_empty_subtitle from text_empty_sub_title. The quoted names in the error messages are
    // the field names, not the ids.
    fragment.mMapView = Utils.findRequiredViewAsType(view, R.id.googleMapView, "field 'mMapView'", MapView.class);
    fragment.rel_list_view = Utils.findRequiredViewAsType(view, R.id.rel_list_view, "field 'rel_list_view'", RelativeLayout.class);
    fragment.rel_map_view = Utils.findRequiredViewAsType(view, R.id.rel_map_view, "field 'rel_map_view'", RelativeLayout.class);
    fragment.card_details = Utils.findRequiredViewAsType(view, R.id.card_details, "field 'card_details'", RelativeLayout.class);
    fragment.priority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'priority1'", TextView.class);
    fragment.priority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'priority2'", TextView.class);
    fragment.priority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'priority3'", TextView.class);
    fragment.text_additional_value = Utils.findRequiredViewAsType(view, R.id.text_additional_value, "field 'text_additional_value'", TextView.class);
    fragment.text_last_date = Utils.findRequiredViewAsType(view, R.id.text_last_date, "field 'text_last_date'", TextView.class);
    // Bound as a plain View with no type check, so a view of any type at this id is accepted.
    fragment.view_divider = Utils.findRequiredView(view, R.id.view, "field 'view_divider'");
    fragment.ic_action = Utils.findRequiredViewAsType(view, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    fragment.cardview = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview'", CardView.class);
    fragment.lnr_wrapper = Utils.findRequiredViewAsType(view, R.id.lnr_wrapper, "field 'lnr_wrapper'", LinearLayout.class);
    fragment.text_distance = Utils.findRequiredViewAsType(view, R.id.text_distance, "field 'text_distance'", TextView.class);
    fragment.text_last_met = Utils.findRequiredViewAsType(view, R.id.text_last_met, "field 'text_last_met'", TextView.class);
    fragment.lnr_bottom = Utils.findRequiredViewAsType(view, R.id.lnr_bottom, "field 'lnr_bottom'", LinearLayout.class);
    fragment.text_callout = Utils.findRequiredViewAsType(view, R.id.text_callout, "field 'text_callout'", TextView.class);
    fragment.lnr_empty_wrapper = Utils.findRequiredViewAsType(view, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    fragment.ic_empty_image = Utils.findRequiredViewAsType(view, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    fragment.text_empty_title = Utils.findRequiredViewAsType(view, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    fragment.text_empty_subtitle = Utils.findRequiredViewAsType(view, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BeatFragment target = this.target;
    // A second unbind throws IllegalStateException, unlike BeatActionFragment_ViewBinding, which
    // returns quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // Each of the 23 fields set in the constructor is set back to null here, so the fragment must
    // not use these views after unbind.
    target.recyclerview = null;
    target.item_progress_bar = null;
    target.mMapView = null;
    target.rel_list_view = null;
    target.rel_map_view = null;
    target.card_details = null;
    target.priority1 = null;
    target.priority2 = null;
    target.priority3 = null;
    target.text_additional_value = null;
    target.text_last_date = null;
    target.view_divider = null;
    target.ic_action = null;
    target.cardview = null;
    target.lnr_wrapper = null;
    target.text_distance = null;
    target.text_last_met = null;
    target.lnr_bottom = null;
    target.text_callout = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
  }
}
