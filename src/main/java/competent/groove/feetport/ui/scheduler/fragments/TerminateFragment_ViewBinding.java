/*
 * Links TerminateFragment's view fields to views found by id in an inflated layout, and sends
 * clicks on both radio buttons to the fragment's onClick. The constructor does every lookup at
 * once, so the layout must already contain all the ids. unbind reverses the work: it clears the
 * fragment's fields and detaches the two click listeners. Only the first unbind call does
 * anything, because it clears the stored target.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class TerminateFragment_ViewBinding implements Unbinder {
    private TerminateFragment target;
    /**
     * The radio views are also held here, so unbind can still remove their listeners after the
     * fragment's own fields have been set to null.
     */
    private View viewRadioTime;
    private View viewRadioValue;

    public TerminateFragment_ViewBinding(final TerminateFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.radio_time, "field 'radioTime' and method 'onClick'");
        target.radioTime = Utils.castView(view, R.id.radio_time, "field 'radioTime'", RadioButton.class);
        viewRadioTime = view;
        // ButterKnife's debouncing listener filters out rapid repeat taps before doClick runs, so
        // onClick is not triggered twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without listeners use findRequiredViewAsType, which looks up and casts in one step
        // and fails the same way when the id is missing.
        target.lnr_layout_schedule_date = Utils.findRequiredViewAsType(source,R.id.lnr_layout_schedule_date,"field 'lnr_layout_schedule_date'", LinearLayout.class);
        target.et_date = Utils.findRequiredViewAsType(source, R.id.et_date,"field 'et_date'", TextView.class);
        target.lnr_layout_time= Utils.findRequiredViewAsType(source,R.id.lnr_layout_time,"field 'lnr_layout_time'", LinearLayout.class);
        target.et_time= Utils.findRequiredViewAsType(source,R.id.et_time,"field 'et_time'", TextView.class);

        view = Utils.findRequiredView(source, R.id.radio_value, "field 'radio_value' and method 'onClick'");
        target.radio_value = Utils.castView(view, R.id.radio_value, "field 'radio_value'", RadioButton.class);
        viewRadioValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.spinnerFields = Utils.findRequiredViewAsType(source,R.id.spinner_field_items,"field 'spinnerFields'",Spinner.class);
        target.spinnerOperators = Utils.findRequiredViewAsType(source,R.id.spinner_operators,"field 'spinnerOperators'",Spinner.class);
        target.spinnerValues=Utils.findRequiredViewAsType(source,R.id.spinner_values,"field 'spinnerValues'",Spinner.class);
        target.et_field_value = Utils.findRequiredViewAsType(source,R.id.et_field_value,"field 'et_field_value'",EditText.class);
        target.lnr_layout_values = Utils.findRequiredViewAsType(source,R.id.lnr_layout_values,"field 'lnr_layout_values'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TerminateFragment target = this.target;
        // A null target means unbind already ran, and returning here keeps a second call from
        // reaching the cleared view references.
        if (target == null) return;
        this.target = null;

        target.radioTime = null;
        target.lnr_layout_schedule_date = null;
        target.et_date = null;
        target.lnr_layout_time = null;
        target.et_time = null;
        target.radio_value = null;
        target.spinnerFields = null;
        target.spinnerOperators = null;
        target.spinnerValues = null;
        target.et_field_value = null;
        target.lnr_layout_values = null;

        // Removing the listeners stops the radio views from keeping a reference to the fragment
        // through the anonymous listener classes.
        viewRadioTime.setOnClickListener(null);
        viewRadioTime = null;
        viewRadioValue.setOnClickListener(null);
        viewRadioValue = null;
    }
}
