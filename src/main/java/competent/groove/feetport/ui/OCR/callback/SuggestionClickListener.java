/*
 * Callback that receives a chosen label or row type, with its view and position.
 */
package competent.groove.feetport.ui.OCR.callback;

import android.view.View;

public interface SuggestionClickListener {
    public void onSuggestionSelected(String label_name, View viewP, int position);
}
