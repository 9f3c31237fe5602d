/*
 * Opens a searchable list dialog when the searchable field at one form position is tapped. The
 * chosen value goes to ActivityNewFragmentValueDialogCallback, which receives this listener, the
 * field's TextView and the text the field showed before.
 */
package competent.groove.feetport.ui.newTask.form;

import android.view.View;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.utils.dialogs.CustomAlerts;

class ActivityNewFragmentSearchClickListener implements View.OnClickListener {

    final ActivityNewFragment fragment;
    final int position;

    ActivityNewFragmentSearchClickListener(ActivityNewFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {

			// The text shown before the dialog opens is kept as the previous value; the callback
			// compares the new choice against it to decide whether later fields must be cleared.
			final TextView searchable_spinner = v.findViewById(R.id.searchable_spinner);
			String previousValue = searchable_spinner.getText().toString();
			CustomAlerts customAlerts = fragment.customAlerts;
			ActivityStructure structure = fragment.structures.get(position);
			customAlerts.showSearchableListDialog(structure, fragment.audioArray, fragment.getActivity(),
					new ActivityNewFragmentValueDialogCallback(this, searchable_spinner, previousValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
