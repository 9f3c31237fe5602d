/*
 * Declares what a view of assigned quiz documents must add to BaseView: one call that receives the
 * list to show.
 */
package competent.groove.feetport.ui.Quiz.view;

import competent.groove.feetport.data.db.model.AssignedQuizDocs;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface AssignedDocsView extends BaseView {

    /**
     * @param ten_documents the assigned quiz documents
     */
    void showAssignedDocs(ArrayList<AssignedQuizDocs> ten_documents);
}
