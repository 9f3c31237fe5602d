/*
 * Connects RouteDataFragment's view fields to views in its inflated layout and later clears them.
 * The constructor looks up each view by resource id, checks it against the field's declared type
 * and stores it on the fragment. The views cover a list with an empty-state placeholder, a map
 * area, and a details card with texts, buttons and icons. The binding holds the fragment until
 * unbind, which drops that reference first and then nulls every field it set.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RouteDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to tell whether it has
   * already run.
   */
  private RouteDataFragment target;

  /**
   * source must be the root of a layout that contains every id listed below, or construction fails
   * partway.
   */
  public RouteDataFragment_ViewBinding(RouteDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the error message. Fields bound before the failing line stay
    // set.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", androidx.recyclerview.widget.RecyclerView.class);
    // The field name and the resource id differ here: the field lnr_empty_wrapper is bound to id
    // lnr_wrapper_empty_screens. Search by id when tracing this view in the layout.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    // Another name mismatch: the field text_empty_subtitle comes from id text_empty_sub_title.
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    // Only the MapView reference is stored here; this binding does not forward any map lifecycle
    // calls.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.googleMapView, "field 'mMapView'", MapView.class);
    target.rel_list_view = Utils.findRequiredViewAsType(source, R.id.rel_list_view, "field 'rel_list_view'", RelativeLayout.class);
    target.rel_map_view = Utils.findRequiredViewAsType(source, R.id.rel_map_view, "field 'rel_map_view'", RelativeLayout.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", androidx.cardview.widget.CardView.class);
    target.card_details = Utils.findRequiredViewAsType(source, R.id.card_details, "field 'card_details'", RelativeLayout.class);
    target.text_name_letter = Utils.findRequiredViewAsType(source, R.id.text_name_letter, "field 'text_name_letter'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_stage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'text_stage'", TextView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_percentage = Utils.findRequiredViewAsType(source, R.id.text_percentage, "field 'text_percentage'", TextView.class);
    target.text_created_date = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'text_created_date'", TextView.class);
    target.text_contact_date = Utils.findRequiredViewAsType(source, R.id.text_contact_date, "field 'text_contact_date'", TextView.class);
    target.text_used_date = Utils.findRequiredViewAsType(source, R.id.text_used_date, "field 'text_used_date'", TextView.class);
    target.btn_contacts = Utils.findRequiredViewAsType(source, R.id.btn_contacts, "field 'btn_contacts'", Button.class);
    target.btn_actions = Utils.findRequiredViewAsType(source, R.id.btn_actions, "field 'btn_actions'", Button.class);
    target.text_distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
    // The four icons are MaterialIconView instances from the material icon library, not plain
    // ImageViews.
    target.icon_created = Utils.findRequiredViewAsType(source, R.id.icon_created, "field 'icon_created'", MaterialIconView.class);
    target.icon_business = Utils.findRequiredViewAsType(source, R.id.icon_business, "field 'icon_business'", MaterialIconView.class);
    target.icon_used = Utils.findRequiredViewAsType(source, R.id.icon_used, "field 'icon_used'", MaterialIconView.class);
    target.icon_contacted = Utils.findRequiredViewAsType(source, R.id.icon_contacted, "field 'icon_contacted'", MaterialIconView.class);
    target.text_new_contact = Utils.findRequiredViewAsType(source, R.id.text_new_contact, "field 'text_new_contact'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the instance field can be cleared before the views are
    // released.
    RouteDataFragment target = this.target;
    // Makes repeated unbind calls harmless: after the first call the target is null and the method
    // returns at once.
    if (target == null) return;
    this.target = null;

    // Nulling each field releases the views, so they can be collected while the fragment object
    // itself stays alive.
    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
    target.mMapView = null;
    target.rel_list_view = null;
    target.rel_map_view = null;
    target.cardview1 = null;
    target.card_details = null;
    target.text_name_letter = null;
    target.text_name = null;
    target.text_stage = null;
    target.text_store_name = null;
    target.text_percentage = null;
    target.text_created_date = null;
    target.text_contact_date = null;
    target.text_used_date = null;
    target.btn_contacts = null;
    target.btn_actions = null;
    target.text_distance = null;
    target.icon_created = null;
    target.icon_business = null;
    target.icon_used = null;
    target.icon_contacted = null;
    target.text_new_contact = null;
  }
}
