/*
 * Reacts to a choice in a native dropdown of the form by making the chosen option the owner's
 * pendingValue. Two independent blocks then decide whether to store it in the structure and
 * fieldValues, run the field's dependency and call handleStructureClick, or to ask first through a
 * yes/no dialog when order data exists for the task. Package-key fields are decided in the first
 * block and customer-state fields in the second. ChangeConfirmCallback and
 * ChangeConfirmNoUpdateCallback finish the work after the answer, reading owner, position and
 * spinner from this listener.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import timber.log.Timber;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The owning fragment holds the shared state read and written here: structures, fieldValues,
     * pendingValue, dataLoaded and taskMetaData.
     */
    final ActivityFragment owner;
    final Spinner spinner;

    /**
     * Index into owner.structures, fixed when the listener is built; the spinner position i passed
     * to onItemSelected is separate.
     */
    final int position;

    SpinnerItemSelectedListener(ActivityFragment activityFragment, int position, Spinner spinner) {
        this.owner = activityFragment;
        this.position = position;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // Cleared first so that index 0 always yields an empty value: the first entry counts
            // as no selection even though getDropDownOptions() has an element there. With options
            // [X, A, B], i = 2 gives B and i = 0 gives an empty string.
            this.owner.pendingValue = "";
            Timber.d("onSpinner " + i);
            if (i != 0) {
                this.owner.pendingValue = this.owner.structures.get(this.position).getDropDownOptions().get(i);
            }
            // Each block has its own catch, so a failure in the first still lets the second run.
            try {
                // If the value differs from the stored one and this is a package-key field with
                // existing order data, nothing is stored here. ChangeConfirmCallback applies or
                // reverts the value after the user answers. A changed customer-state field is left
                // to the second block.
                if (!this.owner.pendingValue.equalsIgnoreCase(this.owner.structures.get(this.position).getColumnValue())) {
                    if (this.owner.structures.get(this.position).isFieldOrderPackageKey()) {
                        // A non-empty order list for the task's unq_id triggers the confirmation;
                        // with none, the value is stored at once below.
                        if (this.owner.activityPresenter.getOrderData(this.owner.taskMetaData.getUnq_id()).size() != 0) {
                            // Nothing is written before the answer comes back, so the structure
                            // keeps the old value that ChangeConfirmCallback restores on a
                            // refusal.
                            CustomAlerts.showAlertYesNoDialog(this.owner.getActivity(), "" + this.owner.getString(R.string.change_customer_state_alert_message), new ChangeConfirmCallback(this));
                        } else {
                            Timber.d("onSpinner value 1111 " + this.owner.pendingValue);
                            this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                            this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                            if (this.owner.structures.get(this.position).hasDependency()) {
                                this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                            }
                            try {
                                if (this.owner.dataLoaded) {
                                    this.owner.handleStructureClick(this.position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (!this.owner.structures.get(this.position).isFieldOrderCustomerState()) {
                        Timber.d("onSpinner value 22222 " + this.owner.pendingValue);
                        this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                        this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                        if (this.owner.structures.get(this.position).hasDependency()) {
                            this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                        }
                        try {
                            Timber.d("onSpinner value isUICreated " + this.owner.dataLoaded);
                            if (this.owner.dataLoaded) {
                                this.owner.handleStructureClick(this.position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Unchanged value: it is stored again and the dependency rerun, but
                    // handleStructureClick is not called.
                    Timber.d("onSpinner value elsee " + this.owner.pendingValue);
                    this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                    this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                    if (this.owner.structures.get(this.position).hasDependency()) {
                        this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // This block runs after the first one on every selection. For a field that is neither
            // customer-state nor package-key, performDependency can run a second time for the same
            // selection.
            try {
                if (this.owner.structures.get(this.position).isFieldOrderCustomerState()) {
                    // Values differ here when the selection changed, since the first block
                    // stores no changed customer-state value. A field that is also package-key
                    // can then raise a second dialog while the first one is open.
                    if (!this.owner.pendingValue.equalsIgnoreCase(this.owner.structures.get(this.position).getColumnValue())) {
                        // Same order-data test as in the first block; the dialog here uses
                        // ChangeConfirmNoUpdateCallback.
                        if (this.owner.activityPresenter.getOrderData(this.owner.taskMetaData.getUnq_id()).size() != 0) {
                            CustomAlerts.showAlertYesNoDialog(this.owner.getActivity(), "" + this.owner.getString(R.string.change_customer_state_alert_message), new ChangeConfirmNoUpdateCallback(this));
                        } else {
                            // No order data: the changed customer-state value is stored directly,
                            // followed by handleStructureClick once data is loaded.
                            Timber.d("onSpinner value 3333 " + this.owner.pendingValue);
                            this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                            this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                            if (this.owner.structures.get(this.position).hasDependency()) {
                                this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                            }
                            try {
                                if (this.owner.dataLoaded) {
                                    this.owner.handleStructureClick(this.position);
                                }
                            } catch (Exception e22) {
                                e22.printStackTrace();
                            }
                        }
                    } else {
                        // Reached when the customer-state value is unchanged, including when the
                        // first block has just stored it for a field that is also package-key and
                        // has no order data.
                        Timber.d("onSpinner value 4444" + this.owner.pendingValue);
                        this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                        this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                        if (this.owner.structures.get(this.position).hasDependency()) {
                            this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                        }
                    }
                } else if (!this.owner.structures.get(this.position).isFieldOrderPackageKey()) {
                    // A field that is neither customer-state nor package-key gets pendingValue
                    // stored again here, with its dependency rerun.
                    Timber.d("onSpinner value 5555 " + this.owner.pendingValue);
                    this.owner.structures.get(this.position).setColumnValue("" + this.owner.pendingValue);
                    this.owner.fieldValues.put(this.owner.structures.get(this.position).getColumnName(), "" + this.owner.pendingValue);
                    if (this.owner.structures.get(this.position).hasDependency()) {
                        this.owner.activityPresenter.performDependency(this.owner.structures.get(this.position));
                    }
                }
            } catch (Exception e222) {
                e222.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Left empty, so clearing the spinner selection changes no stored value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
