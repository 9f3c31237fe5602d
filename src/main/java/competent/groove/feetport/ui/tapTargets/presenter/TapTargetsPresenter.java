/*
 * Decides which feature tap targets a TapTargetsView should show, using stored company and
 * attendance settings and preference flags. updateTapTargets pushes one visibility per target to
 * the attached view, so attachView must run before it. Each is... check only reads the
 * DataManager. It returns false when a value is missing, is not "1", or its lookup throws.
 * isLeaveAndTapTargetsEnabled combines two of those checks.
 */
package competent.groove.feetport.ui.tapTargets.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tapTargets.view.TapTargetsView;

import javax.inject.Inject;

public class TapTargetsPresenter extends BasePresenter<TapTargetsView> {

    /**
     * Source of the attendance value and of the company record; each of their fields is treated as
     * enabled only when it reads "1".
     */
    DataManager dataManager;
    /**
     * Preference flags read by updateTapTargets; each flag that is true hides one target.
     */
    PrefsDataManager prefsDataManager;

    @Inject
    public TapTargetsPresenter(DataManager mDataManager,PrefsDataManager pref) {
        this.dataManager = mDataManager;
        this.prefsDataManager = pref;
    }

    @Override
    public void attachView(TapTargetsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns true only when the attendance-allowed value equals "1", ignoring case. Null, any
     * other text or an exception gives false. The result comes from the attendance setting alone,
     * despite the method's name.
     */
    public boolean isTapTargetsShown(){
        boolean attendance_allowed = false;
        try {
            String is_attendance_allowed = dataManager.getAttendanceAllowed();
            if(is_attendance_allowed != null && is_attendance_allowed.equalsIgnoreCase("1")){
                attendance_allowed = true;
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return attendance_allowed;
    }

    /**
     * Each preference flag maps to one target: the target is shown when the flag is false and
     * hidden when it is true. For example, isSearchEnabled true hides the leave target. The seven
     * calls run in order inside one try, so an exception from one leaves every later target
     * unchanged.
     */
    public void updateTapTargets(){
        try {
            if(prefsDataManager.isSearchEnabled()){
                getMvpView().setLeaveTargetVisible(false);
            }else {
                getMvpView().setLeaveTargetVisible(true);
            }
            if(prefsDataManager.isEchoEnabled()){
                getMvpView().setAreaMappingTargetVisible(false);
            }else {
                getMvpView().setAreaMappingTargetVisible(true);
            }
            if(prefsDataManager.isMuteEnabled()){
                getMvpView().setBeatPlanTargetVisible(false);
            }else {
                getMvpView().setBeatPlanTargetVisible(true);
            }
            if(prefsDataManager.isOfflineSyncEnabled()){
                getMvpView().setCollectionTargetVisible(false);
            }else {
                getMvpView().setCollectionTargetVisible(true);
            }
            if(prefsDataManager.isSyncEnabled()){
                getMvpView().setTaskTargetVisible(false);
            }else {
                getMvpView().setTaskTargetVisible(true);
            }
            if(prefsDataManager.isLandscapeMode()){
                getMvpView().setSyncTargetVisible(false);
            }else {
                getMvpView().setSyncTargetVisible(true);
            }
            if(prefsDataManager.isReadReceipts()){
                getMvpView().setTourTargetVisible(false);
            }else {
                getMvpView().setTourTargetVisible(true);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public boolean isAreaMappingEnabled(){
        boolean is_area_mapping = false;
        try {
            // A null company makes this call throw, and the catch turns that into false; the same
            // holds in the two checks below.
            String value = dataManager.getCompany().getIs_area_mapping();
            if (value != null && value.equalsIgnoreCase("1")) {
                is_area_mapping = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return is_area_mapping;
    }

    public boolean isBeatPlanEnabled(){
        boolean beat_plan = false;
        try {
            String value = dataManager.getCompany().getIs_beat_plan();
            if (value != null && value.equalsIgnoreCase("1")) {
                beat_plan = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return beat_plan;
    }

    public boolean isLeaveManagementEnabled(){
        boolean is_leave_management = false;
        try {
            String value = dataManager.getCompany().getIs_leave_management();
            if (value != null && value.equalsIgnoreCase("1")) {
                is_leave_management = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return is_leave_management;
    }

    /**
     * True only when both isTapTargetsShown and isLeaveManagementEnabled are true. The second
     * check is skipped when the first is false, and both already catch their own exceptions and
     * return false.
     */
    public boolean isLeaveAndTapTargetsEnabled(){
        boolean leave = false;
        try {
            if(isTapTargetsShown()){
                if(isLeaveManagementEnabled()){
                    leave = true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return leave;
    }

}
