/*
 * Receives the value picked in a searchable list dialog for one form field, shows it, and saves it
 * through the presenter under the task's unique id. When the value differs from the text shown
 * before, each later field of the same interface group (by ac_interface_order) is reset on screen
 * and in storage, and the group is marked "false" in pendingValues. The listener supplies the
 * fragment and field position; the TextView and previous text are captured when the dialog opened.
 */
package competent.groove.feetport.ui.newTask.form;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import timber.log.Timber;

class ActivityNewFragmentValueDialogCallback implements DialogInputCallback {

    final ActivityNewFragmentSearchClickListener listener;
    final TextView textView;
    final String previousValue;

    ActivityNewFragmentValueDialogCallback(ActivityNewFragmentSearchClickListener listener, TextView textView, String previousValue) {
        this.listener = listener;
        this.textView = textView;
        this.previousValue = previousValue;
    }

    @Override
    public void onInput(String value, String error_status, Dialog dialog) {
        // The field shows the value through DeviceUtils.capitalize, while the structure and
        // storage get the value as given.
        textView.setText("" + DeviceUtils.capitalize(value));
        listener.fragment.structures.get(listener.position).setColumnValue("" + value);
        dialog.dismiss();
        try {

            // A changed value clears the fields that follow it in the same interface group
            if (!previousValue.equalsIgnoreCase(value)) {
                // The field's own order is the threshold. A non-numeric order throws, which skips
                // the clearing and the error_status step, but the final save below still runs.
                int intAudioValue = Integer.parseInt(listener.fragment.structures.get(listener.position).getAcInterfaceOrder());

                for (int j = 0; j < listener.fragment.audioArray.length(); j++) {
                    JSONObject jsonObject = listener.fragment.audioArray.getJSONObject(j);
                    String ac_interface_group = jsonObject.getString("ac_interface_group");

                    if (ac_interface_group.equalsIgnoreCase(listener.fragment.structures.get(listener.position).getAcInterfaceGroup())) {


                        String ac_interface_order = jsonObject.getString("ac_interface_order");
                        // Entries with a blank order are skipped. For example, if this field has
                        // order 2 in group "A" and group "A" has entries with orders 1, 2, 3 and
                        // 4, only the entries with orders 3 and 4 are cleared.
                        if (ac_interface_order != null && ac_interface_order.trim().length() > 0) {
                            int theOrder = Integer.parseInt(ac_interface_order);
                            if (theOrder > intAudioValue) {
                                Timber.d("ac_interface_group ac_id  " + listener.fragment.audioArray);
                                int ac_view_id = listener.fragment.audioArray.getJSONObject(j).getInt("ac_view_id");
                                Timber.d("ac_interface_group ac_view_id  " + ac_view_id);
                                // The entry's ac_view_id locates that field's view inside
                                // containerLayout; its searchable_spinner text is then reset to
                                // the text_select string.
                                ViewGroup customView = listener.fragment.containerLayout.findViewById(ac_view_id);
                                LinearLayout searchViewLayout = customView.findViewById(R.id.searchable_spinner_layout);

                                final TextView textView = (TextView) searchViewLayout.findViewById(R.id.searchable_spinner);

                                textView.setText(listener.fragment.getString(R.string.text_select));

                                // Each cleared field is emptied in storage through saveFormData,
                                // in its structure found by label_name, and in fieldValues by
                                // column name.
                                listener.fragment.activityPresenter.saveFormData(listener.fragment.taskMetaData.getUnq_id(), listener.fragment.audioArray.getJSONObject(j).getString("ac_column_name"), "");

                                listener.fragment.structureByLabel.get(listener.fragment.audioArray.getJSONObject(j).getString("label_name")).setColumnValue("");
                                listener.fragment.fieldValues.put(listener.fragment.audioArray.getJSONObject(j).getString("ac_column_name"), "");
                                listener.fragment.pendingValues.put(listener.fragment.structures.get(listener.position).getAcInterfaceGroup(), "false");
                            }
                        }


                    }

                }
            }

            // This runs after the loop, so an error status of "true" replaces any "false" the
            // clearing just wrote for the group.
            if (error_status.equalsIgnoreCase("true")) {

                listener.fragment.pendingValues.put(listener.fragment.structures.get(listener.position).getAcInterfaceGroup(), "" + error_status);
            }

            Timber.d("updateACCOllectionData   " + listener.fragment.pendingValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is outside the try, so the value is saved even if clearing stopped part way.
        listener.fragment.activityPresenter.saveFormData(listener.fragment.taskMetaData.getUnq_id(), listener.fragment.structures.get(listener.position).getColumnName(), value);
        listener.fragment.structures.get(listener.position).setColumnValue(value);
        listener.fragment.fieldValues.put(listener.fragment.structures.get(listener.position).getColumnName(), value);

    }
}
