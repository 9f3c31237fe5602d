/*
 * Assigns the ExifInfo view fields to the views with matching IDs inside source as soon as the
 * constructor runs. Each lookup requires the view to exist with the stated type, and a missing or
 * mistyped view throws with the field name in its message. unbind does nothing, so the activity
 * keeps its view references afterwards.
 */
package competent.groove.feetport.exifInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ExifInfo_ViewBinding implements Unbinder {
  public ExifInfo_ViewBinding(ExifInfo target, View source) {
    // The quoted text only names the field in the error thrown when the view is missing or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnr_date = Utils.findRequiredViewAsType(source, R.id.lnr_date, "field 'lnr_date'", LinearLayout.class);
    target.lnr_time = Utils.findRequiredViewAsType(source, R.id.lnr_time, "field 'lnr_time'", LinearLayout.class);
    target.lnr_resolution = Utils.findRequiredViewAsType(source, R.id.lnr_resolution, "field 'lnr_resolution'", LinearLayout.class);
    target.lnr_size = Utils.findRequiredViewAsType(source, R.id.lnr_size, "field 'lnr_size'", LinearLayout.class);
    target.lnr_model = Utils.findRequiredViewAsType(source, R.id.lnr_model, "field 'lnr_model'", LinearLayout.class);
    target.lnr_manufacturer = Utils.findRequiredViewAsType(source, R.id.lnr_manufacturer, "field 'lnr_manufacturer'", LinearLayout.class);
    target.lnr_Address = Utils.findRequiredViewAsType(source, R.id.lnr_address, "field 'lnr_Address'", LinearLayout.class);
    target.lnr_location = Utils.findRequiredViewAsType(source, R.id.lnr_location, "field 'lnr_location'", LinearLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.text_location_subtitle, "field 'txt_location'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.text_address_subtitle, "field 'txt_address'", TextView.class);
    target.txt_manufacturer = Utils.findRequiredViewAsType(source, R.id.text_manufacturer_subtitle, "field 'txt_manufacturer'", TextView.class);
    target.txt_model = Utils.findRequiredViewAsType(source, R.id.text_model_subtitle, "field 'txt_model'", TextView.class);
    target.txt_size = Utils.findRequiredViewAsType(source, R.id.text_size_subtitle, "field 'txt_size'", TextView.class);
    target.txt_resolution = Utils.findRequiredViewAsType(source, R.id.text_resolution_subtitle, "field 'txt_resolution'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.text_time_subtitle, "field 'txt_time'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.text_date_subtitle, "field 'txt_date'", TextView.class);
    target.lnr_layout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'lnr_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
