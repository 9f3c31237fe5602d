/*
 * Opens the searchable list dialog for the dropdown field at position when its view is clicked,
 * passing the field's structure and the owner's answersArray. The text shown before the click is
 * kept so that SpinnerValueCallback can tell whether the choice changed.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import android.view.View;
import android.widget.TextView;

import competent.groove.feetport.R;

class SpinnerClickListener implements View.OnClickListener {
    final ActivityFragment owner;

    final int position;

    SpinnerClickListener(ActivityFragment activityFragment, int i) {
        this.owner = activityFragment;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        try {
            TextView mSpinner = v.findViewById(R.id.searchable_spinner);

            final String PREVIOUS_VALUE = mSpinner.getText().toString();
            this.owner.customAlerts.showSearchableListDialog(this.owner.structures.get(this.position), this.owner.answersArray, this.owner.getActivity(), new SpinnerValueCallback(this, mSpinner, PREVIOUS_VALUE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
