/*
 * Copies view references from an inflated screen into a FormsTaskList's fields, so that
 * ActionMenuFragment and other code can hide or change those views directly. The constructor does
 * all the work in one pass, and unbind does nothing.
 */
package competent.groove.feetport.ui.tasklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class FormsTaskList_ViewBinding implements Unbinder {
  /**
   * Every lookup is required. If an id is missing from source, or its view has a different class
   * than the field, the ButterKnife helper throws and the fields after it stay unset. The quoted
   * string only names the field in that error message.
   */
  public FormsTaskList_ViewBinding(FormsTaskList target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.lnr_imagesLayout = Utils.findRequiredViewAsType(source, R.id.imagesLayout, "field 'lnr_imagesLayout'", LinearLayout.class);
    target.lnr_text = Utils.findRequiredViewAsType(source, R.id.lnr_text, "field 'lnr_text'", LinearLayout.class);
    target.lnr_image = Utils.findRequiredViewAsType(source, R.id.lnr_image, "field 'lnr_image'", LinearLayout.class);
    target.lnr_sign = Utils.findRequiredViewAsType(source, R.id.lnr_signature, "field 'lnr_sign'", LinearLayout.class);
    target.lnr_collection = Utils.findRequiredViewAsType(source, R.id.lnr_collection, "field 'lnr_collection'", LinearLayout.class);
    target.lnr_location = Utils.findRequiredViewAsType(source, R.id.lnr_location, "field 'lnr_location'", LinearLayout.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.location_icon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'location_icon'", MaterialIconView.class);
    target.signature_icon = Utils.findRequiredViewAsType(source, R.id.signature_icon, "field 'signature_icon'", MaterialIconView.class);
    // The field text_icon is filled from the id text_icom, so renaming either side must keep the
    // two paired.
    target.text_icon = Utils.findRequiredViewAsType(source, R.id.text_icom, "field 'text_icon'", MaterialIconView.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", MaterialIconView.class);
    target.collection_icon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collection_icon'", MaterialIconView.class);
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
