/*
 * View contract for a screen that receives its attendance rows as one list of adapter models.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.calender.model.AttendanceAdapterModel;

import java.util.ArrayList;

public interface AttendanceListView extends BaseView {
    void showAttendanceList(ArrayList<AttendanceAdapterModel> attendanceDetailStringArrayList);
}
