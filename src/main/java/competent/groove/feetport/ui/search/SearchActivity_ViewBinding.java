/*
 * Looks up each view field of SearchActivity in the given root view by its resource id and assigns
 * it, so every field is set once the constructor returns. findRequiredViewAsType throws when an id
 * is absent from the layout or the view has a different type, and names the quoted field in the
 * message.
 */
package competent.groove.feetport.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import competent.groove.feetport.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The fourteen lookups run in order, so the first missing or mistyped view stops the remaining
     * assignments.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.lnr_imagesLayout = Utils.findRequiredViewAsType(source, R.id.imagesLayout, "field 'lnr_imagesLayout'", LinearLayout.class);
        target.search_header_text = Utils.findRequiredViewAsType(source, R.id.search_header_text, "field 'search_header_text'", TextView.class);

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
    }

    /**
     * Leaves every bound field set; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
