/*
 * Connects a ClaimFormActivity to the views in its inflated layout. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it on the target. Lookups use
 * ButterKnife's required variants, so a missing id or a view of the wrong class throws at once,
 * and the quoted text such as "field 'et_gst'" names the field in that error. Three views, the
 * capture button, the delete button and the image layout, also get a debouncing click listener
 * that forwards to the activity's single onClick. unbind has an empty body, so the fields keep
 * their views and the listeners stay attached after it is called.
 */
package competent.groove.feetport.ui.claimManagment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ClaimFormActivity_ViewBinding implements Unbinder {

    public ClaimFormActivity_ViewBinding(final ClaimFormActivity target, View source) {


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // Reused for the three views that need both a field and a click listener, so the looked-up
        // view is kept long enough to attach the listener after the cast.
        View view;
        // findRequiredView plus castView in two steps, rather than findRequiredViewAsType, because
        // the uncast View is also needed for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.click, "field 'btn_capture' and method 'onClick'");
        target.btn_capture = Utils.castView(view, R.id.click, "field 'btn_capture'", Button.class);
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished and its reset has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // All three listeners call the same onClick and pass the clicked view, so onClick
                // has to tell the capture button, delete button and image layout apart by the view
                // it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.delete, "field 'btn_delete'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The OCR button is only bound as a field; no listener is attached here, so any click
        // handling for it has to be set up elsewhere.
        target.btn_ocr = Utils.findRequiredViewAsType(source, R.id.perform_ocr, "field 'btn_ocr'",
                Button.class);
        target.ic_captured_image = Utils.findRequiredViewAsType(source, R.id.ic_captured_image, "field 'ic_captured_image'",
                ImageView.class);
        // The whole image area is clickable, not just the image inside it, because the listener
        // sits on the RelativeLayout.
        view = Utils.findRequiredView(source, R.id.imageLayout, "field 'imageLayout' and method 'onClick'");
        target.imageLayout = Utils.castView(view, R.id.imageLayout, "field 'imageLayout'",
                RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ch_gst = Utils.findRequiredViewAsType(source, R.id.ch_gst, "field 'ch_gst'", CheckBox.class);
        target.et_gst = Utils.findRequiredViewAsType(source, R.id.et_gst, "field 'et_gst'", EditText.class);
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
        // Typed as AutoCompleteTextView, so the layout view with this id must be that class or a
        // subclass, otherwise the cast throws.
        target.et_merchant = Utils.findRequiredViewAsType(source, R.id.et_merchant, "field 'et_merchant'", AutoCompleteTextView.class);
        target.nacho_text_view = Utils.findRequiredViewAsType(source, R.id.nacho_text_view, "field 'nacho_text_view'", NachoTextView.class);
        target.rg_modes = Utils.findRequiredViewAsType(source, R.id.rg_modes, "field 'rg_modes'",
                RadioGroup.class);
        target.card_modes = Utils.findRequiredViewAsType(source, R.id.card_modes, "field 'card_modes'", CardView.class);
        target.et_place_from = Utils.findRequiredViewAsType(source, R.id.et_place_from, "field 'et_place_from'",
                EditText.class);
        target.et_place_to = Utils.findRequiredViewAsType(source, R.id.et_place_to, "field 'et_place_to'", EditText.class);
        target.et_date_from = Utils.findRequiredViewAsType(source, R.id.et_date_from, "field 'et_date_from'",
                EditText.class);
        target.et_date_to = Utils.findRequiredViewAsType(source, R.id.et_date_to, "field 'et_date_to'", EditText.class);
        target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
        target.layout_wrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'layout_wrapper'",
                LinearLayout.class);
        // The TextInputLayout wrappers for place and date are bound separately from the EditTexts
        // they contain, so the activity can change the wrapper, for example its hint or
        // visibility, without going through the text field.
        target.text_input_place_from = Utils.findRequiredViewAsType(source, R.id.text_input_place_from,
                "field 'text_input_place_from'", TextInputLayout.class);
        target.text_input_place_to = Utils.findRequiredViewAsType(source, R.id.text_input_place_to,
                "field 'text_input_place_to'", TextInputLayout.class);
        // MaterialIconView arrows placed between the from and to fields for places and dates.
        target.ic_place_arrow = Utils.findRequiredViewAsType(source, R.id.ic_place_arrow,
                "field 'ic_place_arrow'", MaterialIconView.class);
        target.ic_date_arrow = Utils.findRequiredViewAsType(source, R.id.ic_date_arrow,
                "field 'ic_date_arrow'", MaterialIconView.class);
        target.text_image_label = Utils.findRequiredViewAsType(source, R.id.text_image_label, "field 'text_image_label'",
                TextView.class);
        target.text_input_date_to = Utils.findRequiredViewAsType(source, R.id.text_input_date_to,
                "field 'text_input_date_to'", TextInputLayout.class);
        target.text_input_date_from = Utils.findRequiredViewAsType(source, R.id.text_input_date_from,
                "field 'text_input_date_from'", TextInputLayout.class);
        // The six address fields are all plain EditTexts; a layout that drops any of these ids
        // makes the constructor throw on that lookup.
        target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'",
                EditText.class);
        target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'",
                EditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'",
                EditText.class);
        target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'",
                EditText.class);
        target.et_postal_code = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'et_postal_code'",
                EditText.class);
        target.et_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'et_country'",
                EditText.class);
        target.currency_symbol = Utils.findRequiredViewAsType(source, R.id.currency_symbol, "field 'currency_symbol'", TextView.class);
        target.text_radio_options_heading = Utils.findRequiredViewAsType(source, R.id.text_radio_options_heading, "field 'text_radio_options_heading'",
                TextView.class);
    }

    /**
     * Empty body: the target's fields are not set to null here.
     */
    @Override
    public void unbind() {
    }
}
