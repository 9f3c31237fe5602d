/*
 * Callback through which the terminate screen receives the labels that fill its field spinner.
 */
package competent.groove.feetport.ui.scheduler.views;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface TerminateView extends BaseView {
    void setFieldItems(ArrayList<String> fieldItems);
}
