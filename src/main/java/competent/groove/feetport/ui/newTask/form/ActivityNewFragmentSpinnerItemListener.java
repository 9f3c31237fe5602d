/*
 * Handles a choice in a form dropdown by copying it into the fragment's shared pendingValue and
 * then committing it. Committing means setColumnValue on the field's structure, fieldValues.put
 * under its column name, and performDependency when the structure has a dependency; on a real
 * change onSpinnerSelected also runs while buttonClicksEnabled is true. A package-key or
 * customer-state field whose value changes while the task has order data is not committed here: a
 * yes/no dialog is shown, and its callback commits pendingValue or moves the spinner back. The two
 * callbacks reach the fragment, position and spinner through this listener.
 */
package competent.groove.feetport.ui.newTask.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.dialogs.CustomAlerts;

import timber.log.Timber;

class ActivityNewFragmentSpinnerItemListener implements android.widget.AdapterView.OnItemSelectedListener {

    final ActivityNewFragment fragment;
    /**
     * Index into fragment.structures for the field this spinner belongs to.
     */
    final int position;
    /**
     * Kept so a confirmation callback can move this spinner back when a change is declined.
     */
    final Spinner spinner;

    ActivityNewFragmentSpinnerItemListener(ActivityNewFragment fragment, int position, Spinner spinner) {
        this.fragment = fragment;
        this.position = position;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

		try {
			// pendingValue is reset on every call, so index 0 commits an empty value rather than
			// the text of the first option. With three options, i = 2 gives the third option's
			// text.
			fragment.pendingValue = "";
			Timber.d("onSpinner " + i);
			if (i != 0) {
				fragment.pendingValue = fragment.structures.get(position).getDropDownOptions().get(i);
			}
			// The two stages have their own try blocks, so an exception in the first still lets
			// the second run.
			try {

                // A change is found by comparing with the stored column value, ignoring case. The
                // stored value is only updated on commit, so it still holds the old choice while a
                // dialog is open.
                if (!fragment.pendingValue.equalsIgnoreCase(fragment.structures.get(position).getColumnValue())) {
                    if (fragment.structures.get(position).isFieldOrderPackageKey()) {
                        // Confirmation is asked only when getOrderData returns a non-empty list
                        // for this task's unique id; with no order data the change is committed at
                        // once.
                        if (fragment.activityPresenter.getOrderData(fragment.taskMetaData.getUnq_id()).size() != 0) {
                            // The value stays uncommitted until
                            // ActivityNewFragmentSpinnerYesNoCallback runs.
                            CustomAlerts.showAlertYesNoDialog(fragment.getActivity(), "" + fragment.getString(R.string.change_customer_state_alert_message),
                                    new ActivityNewFragmentSpinnerYesNoCallback(this));
                        } else {

                            Timber.d("onSpinner value 1111 " + fragment.pendingValue);

                            fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

                            fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
                            if (fragment.structures.get(position).hasDependency()) {
                                fragment.activityPresenter.performDependency(fragment.structures.get(position));
                            }
                            try {
                                // A failure inside onSpinnerSelected is caught here, so the value
                                // already committed above stays in place.
                                if (fragment.buttonClicksEnabled) {
                                    fragment.onSpinnerSelected(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (!fragment.structures.get(position).isFieldOrderCustomerState()) {

                        Timber.d("onSpinner value 22222 " + fragment.pendingValue);

                        fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

                        fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
                        if (fragment.structures.get(position).hasDependency()) {
                            fragment.activityPresenter.performDependency(fragment.structures.get(position));
                        }
                        try {
                            Timber.d("onSpinner value isUICreated " + fragment.buttonClicksEnabled);
                            if (fragment.buttonClicksEnabled) {
                                fragment.onSpinnerSelected(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    // Same value as stored: it is written again and dependencies rerun, but
                    // onSpinnerSelected is not called.
                    Timber.d("onSpinner value elsee " + fragment.pendingValue);

                    fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

                    fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
                    if (fragment.structures.get(position).hasDependency()) {
                        fragment.activityPresenter.performDependency(fragment.structures.get(position));
                    }
                }
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// This block runs on every selection, after the one above. That block leaves a
				// changed customer-state value uncommitted, so the comparison below sees the
				// change and asks for confirmation while order data exists.
				if (fragment.structures.get(position).isFieldOrderCustomerState()) {

					if (!fragment.pendingValue.equalsIgnoreCase(fragment.structures.get(position).getColumnValue())) {
						if (fragment.activityPresenter.getOrderData(fragment.taskMetaData.getUnq_id()).size() != 0) {

							// ActivityNewFragmentSpinnerSecondCallback commits or reverts this
							// change once the user answers.
							CustomAlerts.showAlertYesNoDialog(fragment.getActivity(), "" + fragment.getString(R.string.change_customer_state_alert_message),
									new ActivityNewFragmentSpinnerSecondCallback(this));

						} else {

							Timber.d("onSpinner value 3333 " + fragment.pendingValue);

							fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

							fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
							if (fragment.structures.get(position).hasDependency()) {
								fragment.activityPresenter.performDependency(fragment.structures.get(position));
							}

							try {
								if (fragment.buttonClicksEnabled) {
									fragment.onSpinnerSelected(position);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					}else {
                        // An unchanged customer-state value is rewritten without calling
                        // onSpinnerSelected.
                        Timber.d("onSpinner value 4444" + fragment.pendingValue);

                        fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

                        fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
                        if (fragment.structures.get(position).hasDependency()) {
                            fragment.activityPresenter.performDependency(fragment.structures.get(position));
                        }

                    }


				} else if (!fragment.structures.get(position).isFieldOrderPackageKey()) {

					// For a field that is neither package key nor customer state, this writes the
					// same pendingValue the first block already committed, so performDependency
					// runs again for it.
					Timber.d("onSpinner value 5555 " + fragment.pendingValue);

					fragment.structures.get(position).setColumnValue("" + fragment.pendingValue);

					fragment.fieldValues.put(fragment.structures.get(position).getColumnName(), "" + fragment.pendingValue);
					if (fragment.structures.get(position).hasDependency()) {
						fragment.activityPresenter.performDependency(fragment.structures.get(position));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

    }

    /**
     * Nothing is done here, so the last stored value stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
