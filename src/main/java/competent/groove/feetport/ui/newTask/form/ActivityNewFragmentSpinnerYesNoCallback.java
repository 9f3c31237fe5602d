/*
 * Handles the answer to the confirmation dialog raised when a package-key dropdown changes while
 * order data exists. A "yes" commits the fragment's pendingValue, runs dependencies, switches the
 * host screen to page 2 and then calls onSpinnerSelected. Any other answer restores the stored
 * value. It works like ActivityNewFragmentSpinnerSecondCallback, except that the accepted branch
 * also calls onSpinnerSelected.
 */
package competent.groove.feetport.ui.newTask.form;

import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;

import timber.log.Timber;

class ActivityNewFragmentSpinnerYesNoCallback implements ItemCallback {

    final ActivityNewFragmentSpinnerItemListener listener;

    ActivityNewFragmentSpinnerYesNoCallback(ActivityNewFragmentSpinnerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(String status) {
        try {
            // Case is ignored; any other status, such as "no", takes the decline branch.
            if (status.equalsIgnoreCase("yes")) {
                final ActivityNewFragment fragment = listener.fragment;
                fragment.structures.get(listener.position).setColumnValue("" + fragment.pendingValue);
                fragment.fieldValues.put(fragment.structures.get(listener.position).getColumnName(), "" + fragment.pendingValue);
                if (fragment.structures.get(listener.position).hasDependency()) {
                    fragment.activityPresenter.performDependency(fragment.structures.get(listener.position));
                }
                try {
                    // Under NewCreateTaskActivity this cast throws, and the catch switches pages
                    // through that activity's setCurrentPage instead.
                    TaskDynamicForm activity = (TaskDynamicForm) fragment.getActivity();
                    activity.viewPager.setCurrentItem(2);
                } catch (Exception e) {
                    NewCreateTaskActivity activity = (NewCreateTaskActivity) fragment.getActivity();
                    activity.setCurrentPage(2);
                }
                Timber.d("onSpinner value " + fragment.pendingValue);
                // This runs only after the page switch and only when buttonClicksEnabled; a
                // failure here is caught so the committed value stays.
                try {
                    if (fragment.buttonClicksEnabled) {
                        fragment.onSpinnerSelected(listener.position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Declined: restore the previous selection
                final ActivityNewFragment fragment = listener.fragment;
                // The stored value still holds the choice made before, because the declined change
                // was never committed.
                String previousValue = fragment.structures.get(listener.position).getColumnValue();
                Timber.d("onSpinner previous_value else " + previousValue);
                int selected_position = fragment.structures.get(listener.position).getDropDownOptions().indexOf(previousValue);
                Timber.d("onSpinner previous_value selected_position else " + selected_position);
                // setSelection fires the item listener again; the old value then matches the
                // stored one, so no second dialog appears.
                listener.spinner.setSelection(selected_position);
                fragment.pendingValue = previousValue;
                Timber.d("onSpinner value " + fragment.pendingValue);

                // The restored value is written back and dependencies rerun so dependent fields
                // follow the old choice again.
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
