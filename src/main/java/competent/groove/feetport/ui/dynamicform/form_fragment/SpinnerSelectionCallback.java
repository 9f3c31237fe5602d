/*
 * Handles a choice from the searchable spinner dialog: it shows the choice, closes the dialog, and
 * when the choice differs from the earlier text it resets every later spinner in the same
 * interface group, then saves the choice through the fragment's presenter and column map and asks
 * the presenter to re-check dependent fields. All state it changes lives on the TodayFragment
 * reached through the click listener that created it.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import timber.log.Timber;

class SpinnerSelectionCallback implements DialogInputCallback {
    final SpinnerClickListener outer;
    final TextView view;
    final String originalText;

    SpinnerSelectionCallback(SpinnerClickListener outer, TextView view, String originalText) {
        this.outer = outer;
        this.view = view;
        this.originalText = originalText;
    }

    @Override
    public void onInput(String string, String newString, Dialog dialog) {
        view.setText("" + DeviceUtils.capitalize(string));

        dialog.dismiss();


        try {
            // A changed selection clears the later spinners of the same interface group
            if (!originalText.equalsIgnoreCase(string)) {
                // If this order or any JSON lookup below fails, the catch skips the rest of the
                // block, including the true flag, yet the choice is still saved after it.
                int value1 = Integer.parseInt(outer.data.getAc_interface_order());
                for (int group_index = 0; group_index < outer.fragment.groupViews.length(); group_index++) {
                    if (outer.fragment.groupViews.getJSONObject(group_index).getString("ac_interface_group").equalsIgnoreCase(outer.data.getAc_interface_group())) {

                        String ac_interface_order_value = outer.fragment.groupViews.getJSONObject(group_index).getString("ac_interface_order");

                        // With this field at order 2, rows of the same group at orders 3 and 4 are
                        // reset while orders 1 and 2 are kept; a row with a blank order is never
                        // reset.
                        if (ac_interface_order_value != null && ac_interface_order_value.trim().length() > 0 && Integer.parseInt(ac_interface_order_value) > value1) {

                            Timber.d("ac_interface_group ac_id  " + outer.fragment.groupViews);

                            int ac_view_id = outer.fragment.groupViews.getJSONObject(group_index).getInt("ac_view_id");
                            Timber.d("ac_interface_group ac_view_id  " + ac_view_id);

                            ViewGroup ll = outer.fragment.containerLayout.findViewById(ac_view_id);
                            TextView tv_spinner = ((LinearLayout) ll.findViewById(R.id.searchable_spinner_layout)).findViewById(R.id.searchable_spinner);

                            tv_spinner.setText(outer.fragment.getString(R.string.text_select));

                            outer.fragment.mFormPresenter.saveFieldValue(outer.fragment.formId2, outer.fragment.groupViews.getJSONObject(group_index).getString("ac_column_name"), "");

                            outer.fragment.columnValues.put(outer.fragment.groupViews.getJSONObject(group_index).getString("ac_column_name"), "");

                            // Any reset marks the whole group as false in formValues until a later
                            // pick arrives with newString true.
                            outer.fragment.formValues.put(outer.data.getAc_interface_group(), "false");
                        }
                    }
                }
            }
            if (newString.equalsIgnoreCase("true")) {
                outer.fragment.formValues.put(outer.data.getAc_interface_group(), "" + newString);
            }
            Timber.d("updateACCOllectionData   " + outer.fragment.formValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try block whatever happened inside it, so the picked value is stored and
        // dependencies are checked even when clearing failed.
        outer.fragment.mFormPresenter.saveFieldValue(outer.fragment.formId2, outer.data.getColumn_name(), string);

        outer.fragment.columnValues.put(outer.data.getColumn_name(), string);

        outer.fragment.mFormPresenter.checkDependency(string, outer.data);
    }
}
