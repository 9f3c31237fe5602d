/*
 * View contract for leave entry that receives the leave purposes from Realm, a list of leave names
 * and notice once a leave is saved.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

import java.util.ArrayList;

public interface LeavePurposeView extends BaseView {
    void showLeavePurposes(RealmResults<LeavePurpose> leaveReasons);

    void showLeaveNames(ArrayList<String> names);

    void onLeaveSaved();
}
