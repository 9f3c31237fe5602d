/*
 * Lets a presenter show or hide each of seven feature tap targets.
 * TapTargetsPresenter.updateTapTargets sets all seven, passing false to hide one.
 */
package competent.groove.feetport.ui.tapTargets.view;

import competent.groove.feetport.ui.base.BaseView;

public interface TapTargetsView extends BaseView {

    public void setBeatPlanTargetVisible(boolean visible);
    public void setSyncTargetVisible(boolean visible);
    public void setTourTargetVisible(boolean visible);
    public void setTaskTargetVisible(boolean visible);
    public void setAreaMappingTargetVisible(boolean visible);
    public void setCollectionTargetVisible(boolean visible);
    public void setLeaveTargetVisible(boolean visible);

}
