/*
 * View contract through which PageBreakPresenter.loadPageBreaks hands over a form's page-break
 * list for display.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.view;

import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmList;

public interface PageBreakView extends BaseView {
    void displayPageBreaks(RealmList<PageBreakInfo> pageBreakLabel);
}
