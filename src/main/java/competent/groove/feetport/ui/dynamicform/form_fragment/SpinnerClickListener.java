/*
 * Reacts to a tap on a form spinner row by opening a searchable list dialog over the fragment's
 * groupViews entries, passing a SpinnerSelectionCallback that keeps the row's text view and the
 * text it showed before the dialog opened.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.view.View;
import android.widget.TextView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;

class SpinnerClickListener implements View.OnClickListener {
    final FormsStructureData data;
    final TodayFragment fragment;

    SpinnerClickListener(TodayFragment todayFragment, FormsStructureData data) {
        fragment = todayFragment;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        try {
            final TextView searchable_spinner = (TextView) view.findViewById(R.id.searchable_spinner);
            // Captured before the dialog opens so the callback can tell a changed pick from a
            // repeat of the same one.
            final String originalText = searchable_spinner.getText().toString();
            fragment.customAlerts.showSearchableListDialog(null, fragment.groupViews, fragment.getActivity(), new SpinnerSelectionCallback(this , searchable_spinner,originalText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
