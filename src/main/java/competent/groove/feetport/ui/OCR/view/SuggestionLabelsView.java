/*
 * View contract through which a presenter passes a list of label strings to display.
 */
package competent.groove.feetport.ui.OCR.view;

import java.util.ArrayList;

import competent.groove.feetport.ui.base.BaseView;

public interface SuggestionLabelsView extends BaseView {

    void showLabels(ArrayList<String> labels);

}
