/*
 * Handles the answer to the confirmation dialog raised when a customer-state dropdown changes
 * while order data exists. A "yes" commits the fragment's pendingValue to the field and moves the
 * host screen to page 2. Any other answer puts back the stored value and moves the spinner to it.
 */
package competent.groove.feetport.ui.newTask.form;

import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;

import timber.log.Timber;

class ActivityNewFragmentSpinnerSecondCallback implements ItemCallback {
    final ActivityNewFragmentSpinnerItemListener listener;

    ActivityNewFragmentSpinnerSecondCallback(ActivityNewFragmentSpinnerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(String status) {
        try {
            // Case is ignored; every status other than "yes" is handled as a decline.
            if (status.equalsIgnoreCase("yes")) {
                final ActivityNewFragment fragment = listener.fragment;
                // Unlike the package-key callback, this branch does not call onSpinnerSelected
                // after committing.
                fragment.structures.get(listener.position).setColumnValue("" + fragment.pendingValue);
                fragment.fieldValues.put(fragment.structures.get(listener.position).getColumnName(), "" + fragment.pendingValue);
                if (fragment.structures.get(listener.position).hasDependency()) {
                    fragment.activityPresenter.performDependency(fragment.structures.get(listener.position));
                }
                try {
                    // The host may be either of two activities. Under NewCreateTaskActivity this
                    // cast throws, and the catch uses that activity's setCurrentPage with the same
                    // page index.
                    TaskDynamicForm activity = (TaskDynamicForm) fragment.getActivity();
                    activity.viewPager.setCurrentItem(2);
                } catch (Exception e) {
                    NewCreateTaskActivity activity = (NewCreateTaskActivity) fragment.getActivity();
                    activity.setCurrentPage(2);
                }
                Timber.d("onSpinner value " + fragment.pendingValue);

            } else {
                // Declined: restore the previous selection
                final ActivityNewFragment fragment = listener.fragment;
                // The stored column value was not changed when the new choice was picked, so it
                // still holds the earlier choice.
                String previous_value = fragment.structures.get(listener.position).getColumnValue();
                Timber.d("onSpinner previous_value else " + previous_value);
                // indexOf needs an exact, case-sensitive match and gives -1 when the stored value
                // is not among the options.
                int selected_position = fragment.structures.get(listener.position).getDropDownOptions().indexOf(previous_value);
                Timber.d("onSpinner previous_value selected_position else " + selected_position);
                // Moving the spinner fires the item listener again with the old value; it now
                // equals the stored value, so it is committed without asking again.
                listener.spinner.setSelection(selected_position);
                // pendingValue is set back so the fragment's shared state no longer holds the
                // declined choice.
                fragment.pendingValue = previous_value;
                Timber.d("onSpinner value " + fragment.pendingValue);
                fragment.structures.get(listener.position).setColumnValue("" + fragment.pendingValue);
                fragment.fieldValues.put(fragment.structures.get(listener.position).getColumnName(), "" + fragment.pendingValue);
                if (fragment.structures.get(listener.position).hasDependency()) {
                    fragment.activityPresenter.performDependency(fragment.structures.get(listener.position));
                }
                try {
                    if (fragment.buttonClicksEnabled) {
                        fragment.onSpinnerSelected(listener.position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
