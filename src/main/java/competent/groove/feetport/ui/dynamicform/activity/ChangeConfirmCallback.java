/*
 * Handles the yes/no answer to the confirmation that SpinnerItemSelectedListener shows when a
 * package-key dropdown changes while order data exists for the task. A yes answer stores the
 * owner's pendingValue in the structure and in fieldValues, runs the field's dependency, switches
 * the host TaskDynamicForm pager to page 2 and then, once data is loaded, calls
 * handleStructureClick. Any other answer puts the spinner back on the stored value and stores that
 * old value again instead.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;
import timber.log.Timber;

class ChangeConfirmCallback implements ItemCallback {
    /**
     * Gives access to the owning fragment, the field index and the spinner whose choice is being
     * confirmed.
     */
    final SpinnerItemSelectedListener itemListener;

    ChangeConfirmCallback(SpinnerItemSelectedListener spinnerItemSelectedListener) {
        this.itemListener = spinnerItemSelectedListener;
    }

    @Override
    public void onItemSelected(String item) {
        try {
            // The match ignores case; a null answer throws here, and the outer catch leaves the
            // field untouched.
            if (item.equalsIgnoreCase("yes")) {
                this.itemListener.owner.structures.get(this.itemListener.position).setColumnValue("" + this.itemListener.owner.pendingValue);
                this.itemListener.owner.fieldValues.put(this.itemListener.owner.structures.get(this.itemListener.position).getColumnName(), "" + this.itemListener.owner.pendingValue);
                if (this.itemListener.owner.structures.get(this.itemListener.position).hasDependency()) {
                    this.itemListener.owner.activityPresenter.performDependency(this.itemListener.owner.structures.get(this.itemListener.position));
                }
                ((TaskDynamicForm) this.itemListener.owner.getActivity()).viewPager.setCurrentItem(2);
                Timber.d("onSpinner value " + this.itemListener.owner.pendingValue);
                try {
                    if (this.itemListener.owner.dataLoaded) {
                        this.itemListener.owner.handleStructureClick(this.itemListener.position);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // The structure still holds the old choice because nothing was written before the
            // dialog; its index in the options list picks the spinner entry to restore.
            String previous_value = this.itemListener.owner.structures.get(this.itemListener.position).getColumnValue();
            Timber.d("onSpinner previous_value else " + previous_value);
            int selected_position = this.itemListener.owner.structures.get(this.itemListener.position).getDropDownOptions().indexOf(previous_value);
            Timber.d("onSpinner previous_value selected_position else " + selected_position);
            this.itemListener.spinner.setSelection(selected_position);
            // pendingValue is rolled back as well, so the store and dependency steps below repeat
            // the old value, not the rejected one.
            this.itemListener.owner.pendingValue = previous_value;
            Timber.d("onSpinner value " + this.itemListener.owner.pendingValue);
            this.itemListener.owner.structures.get(this.itemListener.position).setColumnValue("" + this.itemListener.owner.pendingValue);
            this.itemListener.owner.fieldValues.put(this.itemListener.owner.structures.get(this.itemListener.position).getColumnName(), "" + this.itemListener.owner.pendingValue);
            if (this.itemListener.owner.structures.get(this.itemListener.position).hasDependency()) {
                this.itemListener.owner.activityPresenter.performDependency(this.itemListener.owner.structures.get(this.itemListener.position));
            }
            try {
                if (this.itemListener.owner.dataLoaded) {
                    this.itemListener.owner.handleStructureClick(this.itemListener.position);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
