/*
 * Copies views out of an inflated layout into the package-visible fields of
 * CustomerReminderFragment, all at construction time. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws with the quoted field text if the id is absent or the
 * view has another type, so the layout must contain all six ids.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerReminderFragment_ViewBinding implements Unbinder {
    public CustomerReminderFragment_ViewBinding(CustomerReminderFragment customerReminderFragment, View view) {
        customerReminderFragment.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The field name and the layout id differ here: lnr_empty_wrapper is filled from
        // lnr_wrapper_empty_screens.
        customerReminderFragment.lnr_empty_wrapper = Utils.findRequiredViewAsType(view, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
        customerReminderFragment.ic_empty_image = Utils.findRequiredViewAsType(view, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
        customerReminderFragment.text_empty_title = Utils.findRequiredViewAsType(view, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
        customerReminderFragment.text_empty_subtitle = Utils.findRequiredViewAsType(view, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
        customerReminderFragment.fabNewReminder = Utils.findRequiredViewAsType(view, R.id.fabNewReminder, "field 'fabNewReminder'", FloatingActionButton.class);
    }

    /**
     * Nothing is released here; the bound fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
