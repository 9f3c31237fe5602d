/*
 * Holds one route plan entry as RoutePlanPresenter reads it from the server's JSON. Every value is
 * kept as a string except the areas list, which stays a JSONArray. Each field is null until its
 * setter runs, and the presenter leaves a field null when its key is missing from the entry.
 * getStatus and getIsApproved return the same field.
 */
package competent.groove.feetport.ui.calender.routeplan;

import org.json.JSONArray;

public class RoutePlanItem {

    private String startDate;
    private String endDate;
    private String routeName;
    /**
     * The number of areas, as text. The presenter sets it from the areas array length, so an entry
     * with 3 areas gives "3".
     */
    private String areaCount;
    private JSONArray areas;
    private String days;
    private String isApproved;

    public RoutePlanItem() {
    }

    public String getIsApproved() {
        return isApproved;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRouteName() {
        return routeName;
    }

    public JSONArray getAreas() {
        return areas;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getAreaCount() {
        return areaCount;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setAreas(JSONArray areas) {
        this.areas = areas;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setAreaCount(String areaCount) {
        this.areaCount = areaCount;
    }

    /**
     * Reads the same isApproved value as getIsApproved, so both change together.
     */
    public String getStatus() {
        return isApproved;
    }
}
