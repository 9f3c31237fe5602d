/*
 * Runs when ButterKnife.bind is called in the dropdown filter holder's constructor, and fills its
 * spinner and title fields from the row view, throwing if either id is missing or has the wrong
 * type. The spinner must be set here before the holder attaches its selection listener to it.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FilterAdapter$FilterDropDownViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter$FilterDropDownViewHolder_ViewBinding(FilterAdapter.FilterDropDownViewHolder filterDropDownViewHolder, View view) {
        filterDropDownViewHolder.spinnerFilter = Utils.findRequiredViewAsType(view, R.id.spinnerFilter, "field 'spinnerFilter'", AppCompatSpinner.class);
        filterDropDownViewHolder.txtFilterTitle = Utils.findRequiredViewAsType(view, R.id.txtFilterTitle, "field 'txtFilterTitle'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
