/*
 * Binds five views from the inflated layout onto CustomerSalesFragment's fields when constructed;
 * Utils.findRequiredViewAsType throws with the quoted field text if an id is missing or the view
 * has another type.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CustomerSalesFragment_ViewBinding implements Unbinder {
    public CustomerSalesFragment_ViewBinding(CustomerSalesFragment customerSalesFragment, View view) {
        customerSalesFragment.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // lnr_empty_wrapper comes from the id lnr_wrapper_empty_screens, and text_empty_subtitle
        // below from text_empty_sub_title.
        customerSalesFragment.lnr_empty_wrapper = Utils.findRequiredViewAsType(view, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        customerSalesFragment.ic_empty_image = Utils.findRequiredViewAsType(view, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        customerSalesFragment.text_empty_title = Utils.findRequiredViewAsType(view, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        customerSalesFragment.text_empty_subtitle = Utils.findRequiredViewAsType(view, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    }

    /**
     * Releases nothing; the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
