/*
 * Applies a value picked in the searchable list dialog to one dropdown field. When the pick
 * differs from the text shown before, each field in the same interface group with a higher order
 * is cleared on screen, in saved form data, in structureByLabel and in fieldValues, and the
 * group's address flag is set to false. The picked value is then saved for the task and stored in
 * the structure and in fieldValues.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import timber.log.Timber;

class SpinnerValueCallback implements DialogInputCallback {
    final SpinnerClickListener clickListener;
    final String previousValue;
    /**
     * The TextView that shows the current choice; it is updated before any stored value changes.
     */
    final TextView spinnerText;

    SpinnerValueCallback(SpinnerClickListener spinnerClickListener, TextView textView, String previousValue) {
        this.clickListener = spinnerClickListener;
        this.spinnerText = textView;
        this.previousValue = previousValue;
    }

    @Override
    public void onInput(String input, String flag, Dialog searchDialogCompat) {
        this.spinnerText.setText("" + DeviceUtils.capitalize(input));
        this.clickListener.owner.structures.get(this.clickListener.position).setColumnValue("" + input);
        searchDialogCompat.dismiss();
        try {
            // Comparison ignores case, so a pick that differs from the shown text only in case
            // resets nothing.
            if (!this.previousValue.equalsIgnoreCase(input)) {
                // A blank or non-numeric order for this field throws here, and the whole reset
                // loop is skipped.
                int order = Integer.parseInt(this.clickListener.owner.structures.get(this.clickListener.position).getAcInterfaceOrder());
                // Reset the fields of the same interface group that come after this one
                for (int i = 0; i < this.clickListener.owner.answersArray.length(); i++) {
                    // Each entry has its own try, so a missing key or a non-numeric order in one
                    // entry is logged and the loop goes on to the next.
                    try {
                    String ac_interface_group = this.clickListener.owner.answersArray.getJSONObject(i).getString("ac_interface_group");
                    if (ac_interface_group.equalsIgnoreCase(this.clickListener.owner.structures.get(this.clickListener.position).getAcInterfaceGroup())) {
                        String fieldOrder = this.clickListener.owner.answersArray.getJSONObject(i).getString("ac_interface_order");
                        // Only entries with a non-blank order above this field's are cleared.
                        // Example: this field has order 2; entries ordered 3 and 5 in the same
                        // group are reset, while those at 1 or 2 and blank ones are left alone.
                        if (!(fieldOrder == null || fieldOrder.trim().length() <= 0 || Integer.parseInt(fieldOrder) <= order)) {
                            Timber.d("ac_interface_group ac_id  " + this.clickListener.owner.answersArray);
                            int ac_view_id = this.clickListener.owner.answersArray.getJSONObject(i).getInt("ac_view_id");
                            Timber.d("ac_interface_group ac_view_id  " + ac_view_id);
                            ViewGroup viewToLoadTo = this.clickListener.owner.containerLayout.findViewById(ac_view_id);
                            // An entry with no view in containerLayout still has its data cleared
                            // below.
                            if (viewToLoadTo != null) {
                                LinearLayout spinnerLayout = viewToLoadTo.findViewById(R.id.searchable_spinner_layout);
                                ((TextView) spinnerLayout.findViewById(R.id.searchable_spinner)).setText(this.clickListener.owner.getString(R.string.text_select));
                            }
                            this.clickListener.owner.activityPresenter.saveFormData(this.clickListener.owner.taskMetaData.getUnq_id(), this.clickListener.owner.answersArray.getJSONObject(i).getString("ac_column_name"), "");
                            this.clickListener.owner.structureByLabel.get(this.clickListener.owner.answersArray.getJSONObject(i).getString("label_name")).setColumnValue("");
                            this.clickListener.owner.fieldValues.put(this.clickListener.owner.answersArray.getJSONObject(i).getString("ac_column_name"), "");
                            // Uses this field's group, which equals the entry's group by the test
                            // above, so any reset marks the group false.
                            this.clickListener.owner.addressValues.put(this.clickListener.owner.structures.get(this.clickListener.position).getAcInterfaceGroup(), "false");
                        }
                    }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Runs after the loop, so a true flag wins over the false just written; a null flag fails
        // the comparison and leaves the entry as it is.
        if ("true".equalsIgnoreCase(flag)) {
            this.clickListener.owner.addressValues.put(this.clickListener.owner.structures.get(this.clickListener.position).getAcInterfaceGroup(), "" + flag);
        }
        Timber.d("updateACCOllectionData   " + this.clickListener.owner.addressValues);
        // These lines sit outside the try, so the chosen value is saved and stored even if this
        // field's order is not numeric.
        this.clickListener.owner.activityPresenter.saveFormData(this.clickListener.owner.taskMetaData.getUnq_id(), this.clickListener.owner.structures.get(this.clickListener.position).getColumnName(), input);
        this.clickListener.owner.structures.get(this.clickListener.position).setColumnValue(input);
        this.clickListener.owner.fieldValues.put(this.clickListener.owner.structures.get(this.clickListener.position).getColumnName(), input);
    }
}
