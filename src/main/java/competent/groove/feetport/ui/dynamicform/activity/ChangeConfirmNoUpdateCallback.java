/*
 * Handles the yes/no answer to the confirmation raised for a changed customer-state dropdown while
 * order data exists for the task. It works like ChangeConfirmCallback, except that a yes answer
 * only stores the value, runs the dependency and moves the host pager to page 2, with no call to
 * handleStructureClick. Any other answer restores the stored value on the spinner and in
 * pendingValue, stores it again and calls handleStructureClick once data is loaded.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;
import timber.log.Timber;

class ChangeConfirmNoUpdateCallback implements ItemCallback {
    final SpinnerItemSelectedListener itemListener;

    ChangeConfirmNoUpdateCallback(SpinnerItemSelectedListener spinnerItemSelectedListener) {
        this.itemListener = spinnerItemSelectedListener;
    }

    @Override
    public void onItemSelected(String item) {
        try {
            // Case is ignored; a null answer throws, and the outer catch drops it with no change.
            if (item.equalsIgnoreCase("yes")) {
                this.itemListener.owner.structures.get(this.itemListener.position).setColumnValue("" + this.itemListener.owner.pendingValue);
                this.itemListener.owner.fieldValues.put(this.itemListener.owner.structures.get(this.itemListener.position).getColumnName(), "" + this.itemListener.owner.pendingValue);
                if (this.itemListener.owner.structures.get(this.itemListener.position).hasDependency()) {
                    this.itemListener.owner.activityPresenter.performDependency(this.itemListener.owner.structures.get(this.itemListener.position));
                }
                ((TaskDynamicForm) this.itemListener.owner.getActivity()).viewPager.setCurrentItem(2);
                Timber.d("onSpinner value " + this.itemListener.owner.pendingValue);
                // Returning here keeps the revert steps below from undoing the value just
                // accepted.
                return;
            }
            // The structure still holds the old value because the listener stored nothing before
            // asking; indexOf finds its place in the options list.
            String previous_value = this.itemListener.owner.structures.get(this.itemListener.position).getColumnValue();
            Timber.d("onSpinner previous_value else " + previous_value);
            int selected_position = this.itemListener.owner.structures.get(this.itemListener.position).getDropDownOptions().indexOf(previous_value);
            Timber.d("onSpinner previous_value selected_position else " + selected_position);
            this.itemListener.spinner.setSelection(selected_position);
            this.itemListener.owner.pendingValue = previous_value;
            Timber.d("onSpinner value " + this.itemListener.owner.pendingValue);
            this.itemListener.owner.structures.get(this.itemListener.position).setColumnValue("" + this.itemListener.owner.pendingValue);
            this.itemListener.owner.fieldValues.put(this.itemListener.owner.structures.get(this.itemListener.position).getColumnName(), "" + this.itemListener.owner.pendingValue);
            if (this.itemListener.owner.structures.get(this.itemListener.position).hasDependency()) {
                this.itemListener.owner.activityPresenter.performDependency(this.itemListener.owner.structures.get(this.itemListener.position));
            }
            // handleStructureClick runs only after the form data is loaded, and a failure in it is
            // logged without undoing the revert.
            try {
                if (this.itemListener.owner.dataLoaded) {
                    this.itemListener.owner.handleStructureClick(this.itemListener.position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
